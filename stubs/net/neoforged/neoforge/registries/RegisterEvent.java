// Stand-in for NeoForge (not served here): only what garmevio calls.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/** Posted once on each mod bus by the loader; deferred registers bind their entries then. */
public final class RegisterEvent extends Event {}
