// Stand-in for Firebase Realtime Database's DatabaseConfig.
package app.config;

public class Config {
}
