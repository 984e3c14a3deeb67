/*
 * Holds the config and a logger prefixed "EventRaiser", both taken from a ServerContext;
 * EventDispatchTask logs through that logger.
 */
package app.event;

import app.config.Config;

import app.logging.PrefixedLogger;

import app.serverdata.ServerContext;

public final class EventRaiser {

    public final Config config;

    public final PrefixedLogger logger;

    public EventRaiser(ServerContext parent)
    {
        this.config = parent.config;
        this.logger = parent.logger("EventRaiser");
    }

}
