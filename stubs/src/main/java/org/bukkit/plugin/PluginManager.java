// Stand-in for the Bukkit API of Minecraft 1.8: only what OITC-FFA calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Entry<Listener, Method>> handlers = new ArrayList<Entry<Listener, Method>>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	/** Hands the event to each handler that takes it; one that throws is reported, and the rest go on. */
	public void callEvent(Event event) {
		for (Entry<Listener, Method> handler : new ArrayList<Entry<Listener, Method>>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					Bukkit.getServer().out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue());
					(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(Bukkit.getServer().out);
				}
			}
		}
	}
}
