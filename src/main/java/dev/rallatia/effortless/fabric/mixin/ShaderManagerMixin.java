/*
 * Raises the mod's shader registration event at the start of every shader manager reload.
 * Listeners receive the reload's resource manager and a registrar that hands each shader straight
 * to the callback given with it. Priority 1100 orders this injection relative to other mixins that
 * target the same class.
 */
package dev.rallatia.effortless.fabric.mixin;

import dev.rallatia.effortless.fabric.events.common.ClientShadersEvents;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.client.renderer.ShaderManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ShaderManager.class, priority = 1100)
public abstract class ShaderManagerMixin {

    /**
     * Injected at HEAD, so listeners run before any of vanilla's own reload work in this method.
     */
    @Inject(method = "reload", at = @At("HEAD"))
    public void onRegisterShaders(PreparableReloadListener.SharedState currentReload, Executor taskExecutor, PreparableReloadListener.PreparationBarrier preparationBarrier, Executor reloadExecutor, CallbackInfoReturnable<CompletableFuture<Void>> cir) throws IOException {
        // The registrar does no queuing: callback.accept(shader) runs at once, while the listener
        // is still executing.
        ClientShadersEvents.REGISTER.invoker().onRegisterShader(currentReload.resourceManager(), (shader, callback) -> callback.accept(shader));
    }

}
