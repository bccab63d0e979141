/*
 * Runs the plugin named in plugin.yml on the stub server, sends it console lines and checks the
 * replies it gives, in order. Both start calls in one test share a TemporaryFolder, so the second
 * call acts as a restart that keeps the plugin's data folder but clears the world.
 */
package org.norsarix.cauthonmobdisable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CauthonMobDisableTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private List<String> start(String... lines) throws Exception {
        Bukkit.start(plugins.getRoot());
        List<String> replies = new ArrayList<>();
        for (String line : lines) {
            Bukkit.dispatch(replies::add, line);
        }
        return replies;
    }

    @Test
    public void disabledMobIsRemovedAndStaysBlockedAfterRestartUntilEnabled() throws Exception {
        assertEquals(List.of("Summoned", "Summoned", "ZOMBIE has been disabled.", "Unable to summon"),
                start("summon zombie", "summon cow", "cauthonmobdisable Zombie", "summon zombie"));
        // The zombie summoned before the disable is removed, leaving only the cow; this must be
        // checked before the next start clears the world.
        assertEquals(List.of(Entity.Cow.class), Bukkit.getWorlds().get(0).entities.stream().map(Object::getClass).toList());
        assertEquals(List.of("Unable to summon", "ZOMBIE has been enabled.", "Summoned"),
                start("summon zombie", "cauthonmobenable zombie", "summon zombie"));
    }

    @Test
    public void wrongArgumentsGetTheirMessagesAndTabCompletionMatchesThePrefixInAnyCase() throws Exception {
        // A trailing tab asks for completion: "c" matches CREEPER and COW, while "CR" still
        // matches CREEPER.
        assertEquals(List.of("Usage: /cauthonmobdisable [MobName]", "Invalid mob name: DRAGON",
                "Usage: /cauthonmobenable [MobName]", "[CREEPER, COW]", "[CREEPER]"),
                start("cauthonmobdisable", "cauthonmobdisable dragon", "cauthonmobenable cow creeper",
                        "cauthonmobdisable c\t", "cauthonmobenable CR\t"));
    }
}
