// Stand-in for Bukkit's listener: a class whose event handlers are registered.
package org.bukkit.event;

public interface Listener {
}
