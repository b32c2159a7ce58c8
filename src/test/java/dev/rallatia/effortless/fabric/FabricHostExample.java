/*
 * Runs the keyboard and shader-manager hooks outside the game. It registers two printing
 * listeners, gives a KeyboardMixin a client whose window handle is 1, replays four presses through
 * onKeyPress by reflection, then fires one shader reload. FabricPlatformTest compares this output
 * word for word, so the rows, their order and the print formats are all part of its expected text.
 */
package dev.rallatia.effortless.fabric;

import com.mojang.blaze3d.platform.*;
import dev.rallatia.effortless.api.renderer.*;
import dev.rallatia.effortless.fabric.events.common.*;
import dev.rallatia.effortless.fabric.mixin.*;
import net.minecraft.client.*;
import net.minecraft.client.input.*;
import net.minecraft.server.packs.resources.*;
import org.spongepowered.asm.mixin.injection.callback.*;

/** Plays the host of the two mixins; the mod's listeners print what they get. */
public class FabricHostExample {

    public static void main(String[] args) throws Exception {
        KeyboardInputEvents.KEY_INPUT.register((key, platformKey, action, modifiers) ->
                System.out.println("key " + key + " " + platformKey + " " + action + " " + modifiers));
        ClientShadersEvents.REGISTER.register((resourceManager, sink) ->
                sink.accept(new Shader("effortless:core/outline"), shader -> System.out.println("shader " + shader.location())));

        var keyboard = new KeyboardMixin() {};
        var minecraft = KeyboardMixin.class.getDeclaredField("minecraft");
        minecraft.setAccessible(true);
        // Constructing Minecraft also makes it Minecraft.getInstance(), so code that reads the
        // instance sees this window too.
        minecraft.set(keyboard, new Minecraft(new Window(1)));
        var onKeyPress = KeyboardMixin.class.getDeclaredMethod("onKeyPress", long.class, int.class, KeyEvent.class, CallbackInfo.class);
        onKeyPress.setAccessible(true);
        // {window, action, key, modifiers}; window 2 is not the game's
        for (var press : new int[][] {{1, 1, 66, 3}, {1, 2, 66, 3}, {2, 1, 65, 0}, {1, 0, 66, 0}}) {
            // Each row becomes a long window handle, an action code, a KeyEvent(key, modifiers)
            // and a fresh CallbackInfo that cannot be cancelled.
            onKeyPress.invoke(keyboard, (long) press[0], press[1], new KeyEvent(press[2], press[3]), new CallbackInfo("keyPress", false));
        }

        // One reload whose shared state wraps a fresh ResourceManager; the other three arguments
        // are null.
        new ShaderManagerMixin() {}.onRegisterShaders(new PreparableReloadListener.SharedState(new ResourceManager() {}), null, null, null,
                new CallbackInfoReturnable<>("reload", false));
    }

}
