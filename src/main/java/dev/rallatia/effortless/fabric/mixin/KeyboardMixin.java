/*
 * Forwards each key press that the vanilla keyboard handler receives to the mod's KEY_INPUT event.
 * The platform key code, action and modifier bits are converted into the mod's input types, and
 * the raw key code is passed along as well. The hook runs when the vanilla method returns, and
 * only for events from the game's own window handle.
 */
package dev.rallatia.effortless.fabric.mixin;

import dev.rallatia.effortless.fabric.events.common.KeyboardInputEvents;
import dev.rallatia.effortless.fabric.input.MinecraftInputConvertor;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public abstract class KeyboardMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * Injected at RETURN, so listeners run only after the vanilla handler has finished with the
     * key.
     */
    @Inject(at = @At("RETURN"), method = "keyPress(JILnet/minecraft/client/input/KeyEvent;)V")
    private void onKeyPress(long window, int action, KeyEvent keyEvent, CallbackInfo info) {
        // Presses reported for any other window handle are dropped before any conversion happens.
        if (window != minecraft.getWindow().handle()) {
            return;
        }
        KeyboardInputEvents.KEY_INPUT.invoker().onKeyInput(MinecraftInputConvertor.fromPlatformKey(keyEvent.key()), keyEvent.key(), MinecraftInputConvertor.fromPlatformAction(action), MinecraftInputConvertor.fromPlatformModifiers(keyEvent.modifiers()));
    }
}
