// Stand-in for Forge's RegisterEvent: fired once on each mod bus, when registries take their entries.
package net.minecraftforge.registries;

public class RegisterEvent {
}
