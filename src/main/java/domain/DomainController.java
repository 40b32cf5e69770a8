/*
 * Declares an empty class in package domain, with no fields or methods.
 */
package domain;

public class DomainController {

}
