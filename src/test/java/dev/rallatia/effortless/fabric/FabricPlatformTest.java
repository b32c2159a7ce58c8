/*
 * Drives the Fabric platform layer through the factories ServiceLoader finds and through its
 * event, buffer and GUI classes. It then checks what lands in recording objects: printed lines,
 * VertexConsumer.vertices as "x y z aarrggbb" strings, SubmitNodeCollection storages and
 * GuiRenderState.elements. Events are static, so every listener registered here or by
 * FabricHostExample.main stays for the rest of the run.
 */
package dev.rallatia.effortless.fabric;

import static dev.rallatia.effortless.api.renderer.OutputTarget.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import com.mojang.renderpearl.api.pipeline.*;
import dev.rallatia.effortless.api.platform.*;
import dev.rallatia.effortless.api.renderer.*;
import dev.rallatia.effortless.api.renderer.programs.*;
import dev.rallatia.effortless.api.renderer.programs.CompositeRenderState.*;
import dev.rallatia.effortless.api.text.*;
import dev.rallatia.effortless.fabric.core.*;
import dev.rallatia.effortless.fabric.events.common.*;
import dev.rallatia.effortless.fabric.input.*;
import dev.rallatia.effortless.fabric.mixin.*;
import dev.rallatia.effortless.fabric.renderer.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.navigation.*;
import net.minecraft.client.gui.render.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

class FabricPlatformTest {

    /**
     * With no provider found, class setup throws and every test here fails.
     */
    static final ClientContentFactory content = ServiceLoader.load(ClientContentFactory.class).findFirst().orElseThrow();
    static final RenderStateFactory states = ServiceLoader.load(RenderStateFactory.class).findFirst().orElseThrow();
    static final Shader LINES = new Shader("effortless:core/lines");

    @Test
    void hostKeysAndReloadsReachEveryListenerInOrder() throws Exception {
        var reloads = new ArrayList<ResourceManager>();
        KeyboardInputEvents.KEY_INPUT.register((key, platformKey, action, modifiers) -> System.out.println("first " + action));
        ClientShadersEvents.REGISTER.register((resourceManager, sink) -> {
            reloads.add(resourceManager);
            sink.accept(LINES, shader -> System.out.println("first " + (shader == LINES)));
        });
        // Stdout goes to a buffer so the prints from these listeners and from main can be compared
        // as text.
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        FabricHostExample.main(null);
        System.setOut(out);
        // The listener above was registered first, so each accepted press prints "first" before
        // "key". Codes 1, 2 and 0 read PRESS, REPEAT and RELEASE, and the window-2 press prints
        // nothing. The shader callback here gets LINES itself, hence true, before main's listener
        // prints its location.
        assertEquals("first PRESS\nkey 66 66 PRESS 3\nfirst REPEAT\nkey 66 66 REPEAT 3\nfirst RELEASE\nkey 66 66 RELEASE 0\n"
                + "first true\nshader effortless:core/outline\n", printed.toString());

        var resourceManager = new ResourceManager() {};
        // Index 1 because main's reload filled index 0; the listener must get this exact
        // ResourceManager even with no callback info.
        new ShaderManagerMixin() {}.onRegisterShaders(new PreparableReloadListener.SharedState(resourceManager), null, null, null, null);
        assertSame(resourceManager, reloads.get(1));
    }

    @Test
    void searchesItemsOfTheLoadedWorldByNameAndTag() {
        // Expected: NAME matches item names ignoring case and TAG matches tag substrings, both
        // over the current player's items.
        var planks = new ItemStack("Oak Planks", List.of());
        var stone = new ItemStack("Stone", List.of("minecraft:base_stone"));
        new Minecraft(null).player = new LocalPlayer(List.of(planks, stone));
        assertEquals(List.of(new MinecraftItemStack(planks)), content.searchItemStack(SearchBy.NAME).search("oAK"));
        assertEquals(List.of(new MinecraftItemStack(stone)), content.searchItemStack(SearchBy.TAG).search("base_"));

        // A new player must replace the old items: "a" would also match Oak Planks if the earlier
        // items were still searched.
        var glass = new ItemStack("Glass", List.of());
        new Minecraft(null).player = new LocalPlayer(List.of(glass));
        assertEquals(List.of(new MinecraftItemStack(glass)), content.searchItemStack(SearchBy.NAME).search("a"));
    }

    @Test
    void searchesEntriesByAnyOfTheirTexts() {
        var entries = List.of(List.of("Red Wool", "soft"), List.of("Glass"), List.of("Blue Wool", "soft"));
        // Each string becomes a Text, so an entry matches when any of its strings contains the
        // query, ignoring case; results keep entry order.
        var tree = content.search(entries, entry -> entry.stream().map(text -> (Text) () -> text));
        assertEquals(List.of(entries.get(0), entries.get(2)), tree.search("SOFT"));
        assertEquals(List.of(entries.get(1)), tree.search("gla"));
        assertEquals(List.of(), tree.search("stone"));
    }

    @Test
    void newKeyBindingIsAMiscKeyMapping() {
        // Category "misc" must become KeyMapping.Category.MISC, and key code 90 must pass through
        // unchanged.
        assertEquals(new MinecraftKeyBinding(new KeyMapping("key.undo", 90, KeyMapping.Category.MISC)), content.newKeyBinding("key.undo", "misc", 90));
    }

    @Test
    void bufferSourceQueuesEachTypeOnceAndRendersItTinted() {
        var blended = layer(LINES, true, MAIN);
        var outline = layer(LINES, true, OUTLINE);
        var opaque = layer(LINES, false, MAIN);
        var oit = new SubmitNodeCollection(true);
        var plain = new SubmitNodeCollection(false);
        var source = new MinecraftBufferSource(oit);
        // blended is fetched twice but must be queued only once, with both vertices in one submit.
        source.getBuffer(blended).vertex(1, 2, 3).color(255, 0, 128, 255).normal(0, 1, 0).endVertex();
        source.getBuffer(outline);
        source.getBuffer(opaque);
        source.getBuffer(blended).vertex(4, 5, 6).color(255, 255, 255, 255).endVertex();
        new MinecraftBufferSource(plain).getBuffer(blended);
        // With order-independent transparency, blended and opaque are expected in solid and the
        // OUTLINE layer in oitTranslucent; without it, blended lands in translucentCustomGeometry.
        assertEquals(List.of(blended.reference(), opaque.reference()), types(oit.solid));
        assertEquals(List.of(outline.reference()), types(oit.oitTranslucent));
        assertEquals(List.of(blended.reference()), types(plain.translucentCustomGeometry));
        var submit = oit.solid.submits.get(0);
        var consumer = new VertexConsumer();
        // Replay tints each color by 0xFF808080: (255, 0, 128, 255) becomes ff800040 and white
        // becomes ff808080; the normal is not recorded.
        submit.renderer().render(submit.pose(), consumer);
        assertEquals(List.of("1.0 2.0 3.0 ff800040", "4.0 5.0 6.0 ff808080"), consumer.vertices);
    }

    @Test
    void guiBufferAddsTintedQuadsClippedToTheScissorArea() {
        var state = new GuiRenderState();
        for (var scissorArea : new ScreenRectangle[] {new ScreenRectangle(0, 0, 5, 5), null}) {
            var buffer = new MinecraftGuiVertexBuffer(state, RenderPipelines.GUI_TEXTURED, new TextureSetup(), true, scissorArea, 0xFF808080);
            for (int i = 0; i < 9; i++) {
                // i % 4 walks the corners (1.2, 2), (9.7, 2), (9.7, 8.5), (1.2, 8.5). Nine
                // vertices make two quads per buffer with the ninth left over, hence four
                // elements.
                buffer.vertex(i % 4 % 3 == 0 ? 1.2F : 9.7F, i % 4 < 2 ? 2 : 8.5F, 5).color(255, 0, 128, 255).endVertex();
            }
        }
        assertEquals(4, state.elements.size());
        // Unclipped, the quad spans x 1 to 10 and y 2 to 9, giving (1, 2, 9, 7); intersecting with
        // (0, 0, 5, 5) leaves (1, 2, 4, 3).
        assertEquals(new ScreenRectangle(1, 2, 4, 3), state.elements.get(1).bounds());
        assertEquals(new ScreenRectangle(1, 2, 9, 7), state.elements.get(2).bounds());
        var consumer = new VertexConsumer();
        state.elements.get(0).buildVertices(consumer);
        assertEquals(List.of("1.2 2.0 0.0 ff800040", "9.7 2.0 0.0 ff800040", "9.7 8.5 0.0 ff800040", "1.2 8.5 0.0 ff800040"), consumer.vertices);
    }

    @Test
    void renderLayersCarryTheirState() {
        // Properties must come in this order: layering, texture sampler, lightmap, overlay,
        // crumbling, outline.
        var full = (RenderType) layer(LINES, true, OUTLINE).reference();
        assertEquals(new RenderPipeline("layer", LINES.location(), "POSITION_COLOR", "QUADS", true), full.setup().pipeline);
        assertEquals(List.of(LayeringTransform.VIEW_OFFSET_Z_LAYERING, "Sampler0=" + new Identifier("effortless", "grid"), "lightmap", "overlay", "crumbling", RenderSetup.OutlineProperty.IS_OUTLINE), full.setup().properties);
        // A POSITION_TEX shader is expected to reuse GUI_TEXTURED. With on false, only layering,
        // sort and AFFECTS_OUTLINE remain, the last because affectOutline is true and the target
        // is MAIN.
        var plain = (RenderType) layer(Shaders.POSITION_TEX, false, MAIN).reference();
        assertSame(RenderPipelines.GUI_TEXTURED, plain.setup().pipeline);
        assertEquals(List.of(LayeringTransform.NO_LAYERING, "sort", RenderSetup.OutlineProperty.AFFECTS_OUTLINE), plain.setup().properties);
        // A null shader must raise an IllegalArgumentException whose message quotes the layer
        // name.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> layer(null, false, MAIN)).getMessage().contains("'layer'"));
    }

    /**
     * on switches blend, texture, view-offset layering, lightmap, overlay and crumbling together,
     * and switches sortOnUpload the other way; the 0xFF808080 tint and affectOutline stay fixed.
     */
    static RenderLayer layer(Shader shader, boolean on, OutputTarget target) {
        return states.createCompositeRenderLayer("layer", VertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 256, on, !on, new CompositeRenderState(
                new ShaderState(shader, 0xFF808080), new TextureState(on ? () -> new Identifier("effortless", "grid") : null), new TransparencyState(on),
                new LayeringState(on ? LayeringState.Type.VIEW_OFFSET_Z : LayeringState.Type.NO), new LightmapState(on), new OverlayState(on), new OutputState(target), true));
    }

    static List<?> types(CustomFeatureRenderer.Storage storage) {
        return storage.submits.stream().map(CustomFeatureRenderer.Submit::renderType).toList();
    }

}
