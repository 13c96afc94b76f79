/*
 * Opens a fresh AdminAbuseScreen on each call through the Minecraft singleton.
 */
package fr.galvarix.adminabuse.client;

import net.minecraft.client.Minecraft;

public final class ClientHooks {

    private ClientHooks() {
    }

    public static void openScreen() {
        Minecraft.m_91087_().m_91152_(new AdminAbuseScreen());
    }
}
