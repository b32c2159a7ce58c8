/*
 * Shader-reload event: each RegisterShader listener runs in registration order and gets the
 * ResourceManager and a sink. The sink takes a Shader plus a callback for a Shader. An IOException
 * from one listener ends the loop and skips the rest.
 */
package dev.rallatia.effortless.fabric.events.common;

import dev.rallatia.effortless.api.renderer.Shader;

import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.packs.resources.ResourceManager;

public final class ClientShadersEvents {

    public static final Event<RegisterShader> REGISTER = new Event<>(listeners -> (resourceManager, sink) -> {
        for (var listener : listeners) {
            listener.onRegisterShader(resourceManager, sink);
        }
    });

    public interface RegisterShader {

        void onRegisterShader(ResourceManager resourceManager, BiConsumer<Shader, Consumer<Shader>> sink) throws IOException;

    }

}
