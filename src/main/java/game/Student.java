/*
 * A class with private fields for a user ID, password, age, gender character and mail.
 */
package game;

public class Student {

	private String userID;
	private String password;
	private int age;
	private char gender;
	private String mail;
}
