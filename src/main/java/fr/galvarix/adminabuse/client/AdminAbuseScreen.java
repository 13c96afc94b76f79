/*
 * Builds and draws an operator control panel: a centred 450 by 390 box holding an announcement
 * text field, rows of action buttons and a close button. Each button sends an AbuseActionPacket to
 * the server over ModNetwork.CHANNEL. Most buttons carry a bare action; the announcement button
 * also carries the trimmed text. Widgets are placed in m_7856_ and the panel is drawn in m_88315_,
 * and both work out the same top-left corner from the screen size, so the two must change
 * together.
 */
package fr.galvarix.adminabuse.client;

import fr.galvarix.adminabuse.network.AbuseActionPacket;
import fr.galvarix.adminabuse.network.ModNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AdminAbuseScreen extends Screen {

    /**
     * The panel size is shared by layout and drawing, and every widget offset assumes the 450
     * width. For example, two 200-wide columns at +20 and +230 end at +430, which leaves a
     * 20-pixel margin on each side.
     */
    private static final int PANEL_WIDTH = 450;
    private static final int PANEL_HEIGHT = 390;

    private EditBox announcementBox;

    public AdminAbuseScreen() {
        super(Component.m_237113_("Admin Abuse"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Centres the panel with integer division: on an 854 by 480 screen, left = 427 - 225 = 202
        // and top = 240 - 195 = 45.
        int left = (this.f_96543_ / 2) - (PANEL_WIDTH / 2);
        int top = (this.f_96544_ / 2) - (PANEL_HEIGHT / 2);

        announcementBox = new EditBox(
                this.f_96547_,
                left + 20,
                top + 52,
                290,
                20,
                Component.m_237113_("Annonce")
        );

        // Caps typing at the limit exposed by the packet class, so the field cannot hold more
        // characters than that constant allows.
        announcementBox.m_94199_(AbuseActionPacket.MAX_MESSAGE_LENGTH);
        announcementBox.m_257771_(Component.m_237113_("Écris ton annonce ici..."));
        this.m_142416_(announcementBox);

        // The send button sits right of the text field and ends at 315 + 115 = 430, in line with
        // the right column of action buttons.
        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_("Envoyer"),
                                button -> sendAnnouncement()
                        )
                        .m_252987_(left + 315, top + 52, 115, 20)
                        .m_253136_()
        );

        // Contrôle de l'événement
        addActionButton("Commencer l'événement", left + 20, top + 100, 200, AbuseActionPacket.Action.START_EVENT);
        addActionButton("Arrêter l'événement", left + 230, top + 100, 200, AbuseActionPacket.Action.STOP_EVENT);

        // Animations
        addActionButton("Pluie de TNT visuelle", left + 20, top + 150, 200, AbuseActionPacket.Action.TNT_RAIN);
        addActionButton("Pluie de poulets", left + 230, top + 150, 200, AbuseActionPacket.Action.CHICKEN_RAIN);

        addActionButton("Feux d'artifice", left + 20, top + 175, 200, AbuseActionPacket.Action.FIREWORKS);
        addActionButton("Orage visuel", left + 230, top + 175, 200, AbuseActionPacket.Action.VISUAL_LIGHTNING);

        addActionButton("Propulser les joueurs", left + 20, top + 200, 200, AbuseActionPacket.Action.LAUNCH_PLAYERS);

        addActionButton("Loots tout pourris", left + 230, top + 200, 200, AbuseActionPacket.Action.TRASH_LOOT);

        // Récompenses
        addActionButton("Loot léger", left + 20, top + 250, 200, AbuseActionPacket.Action.SMALL_LOOT);
        addActionButton("Loot rare", left + 230, top + 250, 200, AbuseActionPacket.Action.RARE_LOOT);

        // Musique
        addActionButton("Lancer la playlist", left + 20, top + 300, 200, AbuseActionPacket.Action.START_MUSIC);
        addActionButton("Arrêter la musique", left + 230, top + 300, 200, AbuseActionPacket.Action.STOP_MUSIC);

        // The close button spans both columns, from 20 to 20 + 410 = 430, below the music row.
        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_("Fermer"),
                                button -> this.m_7379_()
                        )
                        .m_252987_(left + 20, top + 345, 410, 20)
                        .m_253136_()
        );

        this.m_264313_(announcementBox);
    }

    /**
     * Blank or whitespace-only input is caught after trimming and only swaps the placeholder hint,
     * so no packet is sent. Any other text goes out as a CUSTOM_ANNOUNCEMENT and the field is then
     * emptied for the next message.
     */
    private void sendAnnouncement() {
        String message = announcementBox.m_94155_().trim();

        if (message.isEmpty()) {
            announcementBox.m_257771_(Component.m_237113_("Écris d'abord un message !"));
            return;
        }

        ModNetwork.CHANNEL.sendToServer(
                new AbuseActionPacket(AbuseActionPacket.Action.CUSTOM_ANNOUNCEMENT, message)
        );

        announcementBox.m_94144_("");
    }

    /**
     * Adds one 20-high button whose click sends a packet holding only the given action. The action
     * is captured by the lambda, so every click of that button sends the same value.
     */
    private void addActionButton(
            String label,
            int x,
            int y,
            int width,
            AbuseActionPacket.Action action
    ) {
        this.m_142416_(
                Button.m_253074_(
                                Component.m_237113_(label),
                                button -> ModNetwork.CHANNEL.sendToServer(new AbuseActionPacket(action))
                        )
                        .m_252987_(x, y, width, 20)
                        .m_253136_()
        );
    }

    /**
     * Draws in layers: the screen background, the panel fill, a 2-pixel border, the centred title
     * and subtitle, the section headings, and finally the parent's drawing. The parent call comes
     * last so that whatever it draws lands on top of the panel.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        // Must match the corner computed when the widgets were placed, or the panel and the
        // widgets would drift apart.
        int left = (this.f_96543_ / 2) - (PANEL_WIDTH / 2);
        int top = (this.f_96544_ / 2) - (PANEL_HEIGHT / 2);

        graphics.m_280509_(
                left,
                top,
                left + PANEL_WIDTH,
                top + PANEL_HEIGHT,
                0xE0101010
        );

        // Four 2-pixel strips along the top, bottom, left and right edges, drawn over the fill.
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + 2, 0xFFFFAA00);
        graphics.m_280509_(left, top + PANEL_HEIGHT - 2, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xFFFFAA00);
        graphics.m_280509_(left, top, left + 2, top + PANEL_HEIGHT, 0xFFFFAA00);
        graphics.m_280509_(left + PANEL_WIDTH - 2, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xFFFFAA00);

        graphics.m_280137_(
                this.f_96547_,
                "§6§lADMIN ABUSE CONTROL",
                this.f_96543_ / 2,
                top + 12,
                0xFFFFFF
        );

        graphics.m_280137_(
                this.f_96547_,
                "§7Animations temporaires réservées aux opérateurs",
                this.f_96543_ / 2,
                top + 27,
                0xFFFFFF
        );

        // Each heading sits 9 or 10 pixels above its row: 43 above the field at 52, 90 above the
        // buttons at 100, then 140/150, 240/250 and 290/300.
        graphics.m_280488_(
                this.f_96547_,
                "§eAnnonce personnalisée",
                left + 20,
                top + 43,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "§eContrôle de l'événement",
                left + 20,
                top + 90,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "§eAnimations",
                left + 20,
                top + 140,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "§eRécompenses",
                left + 20,
                top + 240,
                0xFFFFFF
        );

        graphics.m_280488_(
                this.f_96547_,
                "§eMusique",
                left + 20,
                top + 290,
                0xFFFFFF
        );

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
