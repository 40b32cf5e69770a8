/*
 * Holds one constant JDBC URL for a MySQL database, with login details inside it.
 */
package persistence;

public class Connection {

    /**
     * Query parameters set the server time zone used for date and time conversion.
     */
    public static final String CONNECTIONSTRING = "jdbc:mysql://203.0.113.10:3306/appuser_HackTackTwitter?useLegacyDatetimeCode" +
            "=false&serverTimezone=Europe/Brussels&user=appuser_root&password=PASSWORD_PLACEHOLDER";
}
