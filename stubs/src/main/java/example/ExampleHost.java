// Example host, not the game: does the game's part and prints what the mod gives back.
package example;

import com.example.armoredtrain.ArmoredTrainMod;
import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;
import com.example.armoredtrain.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

public class ExampleHost {
    public static void main(String[] args) {
        var renderer = loadMod();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.m_7678_(0.5, 64, -3, 10, 0);
        BlockPos a = new BlockPos(0, 64, 0), b = new BlockPos(0, 64, 8);
        TrackNodeBlockEntity nodeA = place(level, a, player), nodeB = place(level, b, player);
        System.out.println("node yaw, player owns it: " + nodeA.getYaw() + ", " + nodeA.isOwner(player) + "; " + nodeB.getYaw() + ", " + nodeB.isOwner(player));
        link(nodeA, b);
        link(nodeB, a);
        int[] vertices = {0};
        renderer.m_6922_(nodeA, 0, new PoseStack(), type -> () -> vertices[0]++, 0, 0);
        System.out.println("track drawn: " + vertices[0] + " vertices");

        Block block = ModBlocks.TRACK_NODE.get();
        block.m_6227_(block.m_49966_(), level, a, player, MAIN_HAND, null);
        var car = ModEntities.FLAT_CAR.get().m_20615_(level);
        car.m_7678_(6.5, 64, 12.5, 0, 0);
        level.m_7967_(car);
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.WRENCH.get()));
        car.m_6096_(player, MAIN_HAND);
        block.m_6227_(block.m_49966_(), level, b, player, MAIN_HAND, null);
        player.messages.forEach(message -> System.out.println("message: " + message.getString()));
        System.out.println("car at " + car.m_20182_());
    }

    /** Loads the mod as Forge does; gives the node renderer it registers. */
    public static BlockEntityRenderer<TrackNodeBlockEntity> loadMod() {
        new ArmoredTrainMod();
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        FMLJavaModLoadingContext.get().getModEventBus().post(renderers);
        return renderers.createRenderer(ModBlockEntities.TRACK_NODE.get());
    }

    public static TrackNodeBlockEntity place(Level level, BlockPos pos, Player player) {
        Block block = ModBlocks.TRACK_NODE.get();
        level.m_7731_(pos, block.m_49966_(), 3);
        block.m_6402_(level, pos, block.m_49966_(), player, new ItemStack(ModItems.TRACK_NODE.get()));
        return (TrackNodeBlockEntity) level.m_7702_(pos);
    }

    /** As /data merge hands links in. */
    public static void link(TrackNodeBlockEntity node, BlockPos to) {
        CompoundTag tag = node.m_187482_();
        tag.m_128388_("Connections", new long[] {to.m_121878_()});
        node.m_142466_(tag);
    }
}
