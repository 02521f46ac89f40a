// Stand-in for Waystones.
package net.blay09.mods.waystones.api;

public record EntityTeleportResult(boolean isSuccessful) {
}
