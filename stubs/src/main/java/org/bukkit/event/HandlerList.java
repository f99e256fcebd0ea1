// Stand-in for the Bukkit API: the handler list each event class declares.
package org.bukkit.event;

/**
 * The stand-in server keeps the registrations itself, per server, so this list only marks the event class.
 */
public class HandlerList {
}
