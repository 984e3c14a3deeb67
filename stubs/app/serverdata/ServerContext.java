// Stand-in for Firebase Realtime Database's Context: its config, and a logger per component.
package app.serverdata;

import app.config.Config;
import app.logging.LogSink;
import app.logging.PrefixedLogger;

public class ServerContext {
    public Config config;
    public LogSink logSink;

    public PrefixedLogger logger(String component) {
        return new PrefixedLogger(logSink, component, null);
    }
}
