// Stand-in for NeoForge (not served here): only what garmevio calls.
package net.neoforged.bus.api;

public abstract class Event {}
