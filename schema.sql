CREATE DATABASE IF NOT EXISTS example_game;
CREATE USER IF NOT EXISTS 'db_user'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'db_user'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
GRANT ALL PRIVILEGES ON example_game.* TO 'db_user'@'localhost', 'db_user'@'127.0.0.1';

USE example_game;

CREATE TABLE IF NOT EXISTS usertable (
    id INT,
    user VARCHAR(255),
    password VARCHAR(255),
    gender VARCHAR(255),
    age INT,
    mail VARCHAR(255),
    highscore INT
);

INSERT INTO usertable
SELECT 1, 'admin', 'admin', NULL, NULL, NULL, 0 FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM usertable WHERE user = 'admin');
