/*
 * JUnit tests that drive the mod through the example host. Each test starts from two nodes owned
 * by one player, eight blocks apart along z and linked to each other. The tests check placement,
 * break speed, clicks with an empty hand, with shift and with the wrench, unlinking on removal,
 * rendering, curve geometry and saving. The node block is observed only through its effects: chat
 * messages read back as translation keys, popped items, played sounds and stored connections.
 */
package com.example.armoredtrain;

import static example.ExampleHost.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;
import com.example.armoredtrain.registry.*;
import com.example.armoredtrain.track.TrackSegment;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import org.joml.*;
import org.junit.jupiter.api.*;

class ArmoredTrainTest {
    /**
     * Static, so the mod is constructed and its renderer registered once for all tests, while each
     * test gets a fresh level, players and nodes.
     */
    static final BlockEntityRenderer<TrackNodeBlockEntity> renderer = loadMod();
    final ServerLevel level = new ServerLevel();
    final Player owner = new Player(level), other = new Player(level);
    final BlockPos a = new BlockPos(0, 64, 0), b = new BlockPos(0, 64, 8);
    final Block block = ModBlocks.TRACK_NODE.get();

    @BeforeEach
    void placeLinkedPair() {
        // Owner yaw 100 is expected to give node yaw 90, and a placer yaw of 46 gives 45 further
        // down.
        owner.m_7678_(0, 64, 0, 100, 0);
        link(place(level, a, owner), b);
        link(place(level, b, owner), a);
    }

    TrackNodeBlockEntity node(BlockPos pos) { return (TrackNodeBlockEntity) level.m_7702_(pos); }
    /**
     * Right-click on the node with the main hand and a null hit result.
     */
    InteractionResult click(Player player, BlockPos pos) { return block.m_6227_(block.m_49966_(), level, pos, player, MAIN_HAND, null); }
    /**
     * Break progress on node a for the given player; 1 means the node breaks at once.
     */
    float progress(Player player) { return block.m_5880_(block.m_49966_(), player, level, a); }
    /**
     * The stub Component reads back as its key plus arguments, so the newest message is compared
     * by key.
     */
    static void told(Player player, String key) { assertEquals("message.armoredtrain." + key, player.messages.get(player.messages.size() - 1).getString()); }
    static void near(double x, double y, double z, Vec3 actual) { assertEquals(0, actual.m_82554_(new Vec3(x, y, z)), 1e-6); }
    int vertices;
    double outward; // above 0 when the box faces point out
    int render(BlockPos pos) {
        vertices = 0;
        outward = 0;
        // Every render type gets a consumer that counts finished vertices and, for each normal,
        // adds its dot product with the latest position. Light and overlay are 0, and the pose is
        // ignored.
        renderer.m_6922_(node(pos), 0, new PoseStack(), type -> new VertexConsumer() {
            Vector3f at;
            public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { at = new Vector3f(x, y, z); return this; }
            // Requires each vertex's position call to come before its normal call, since at is
            // null until the first position.
            public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { outward += at.dot(x, y, z); return this; }
            public void m_5752_() { vertices++; }
        }, 0, 0);
        return vertices;
    }

    @Test
    void placingSnapsTheYawAndOnlyAPlayerOnTheServerBecomesOwner() {
        // Yaw 100 gives 90, and only the player who placed the node owns it.
        assertTrue(node(a).getYaw() == 90 && node(a).isOwner(owner) && !node(a).isOwner(other));
        // On a client-side level, placing leaves yaw 0 and sets no owner.
        TrackNodeBlockEntity onClient = place(new Level(true) {}, a, owner);
        assertFalse(onClient.getYaw() != 0 || onClient.isOwner(owner));
        // A placer that is not a player still sets the yaw (46 to 45), but node a keeps the owner
        // from setup.
        LivingEntity mob = new LivingEntity(null, level) {};
        mob.m_7678_(0, 64, 0, 46, 0);
        block.m_6402_(level, a, block.m_49966_(), mob, ItemStack.f_41583_);
        assertTrue(node(a).getYaw() == 45 && node(a).isOwner(owner));
    }

    @Test
    void ownerAndCreativeBreakAtOnceOthersAtNormalSpeed() {
        // The owner breaks at once; another player gets 1 / 0.5 / 30 per tick, from the block's
        // 0.5.
        assertTrue(progress(owner) == 1 && progress(other) == 1 / 0.5F / 30);
        // Creative mode lets a non-owner break at once too.
        other.m_150110_().f_35937_ = true;
        assertEquals(1, progress(other));
    }

    @Test
    void emptyHandClickTogglesTheBufferStopAndAnItemPasses() {
        // Each empty-hand click flips the buffer stop and reports the new state.
        click(owner, a);
        told(owner, "buffer.on");
        click(owner, a);
        told(owner, "buffer.off");
        // With an item in hand, the click returns PASS.
        owner.m_21008_(MAIN_HAND, new ItemStack(ModItems.TRACK_NODE.get()));
        assertEquals(InteractionResult.PASS, click(owner, a));
    }

    @Test
    void removingANodeUnlinksItsPartners() {
        // Replacing a with air must also drop b's link back to a.
        level.m_7731_(a, Blocks.f_50016_.m_49966_(), 3);
        assertEquals(List.of(), node(b).getConnections());
    }

    @Test
    void shiftClickRemovesOnlyForTheOwnerOrCreative() {
        // Shift-click by a non-owner is refused with a message. By the owner, it removes the node,
        // unlinks b and drops one node item. A creative non-owner removes b without a drop, so the
        // popped count stays at 1.
        other.m_20260_(true);
        click(other, a);
        told(other, "track.not_owner");
        owner.m_20260_(true);
        click(owner, a);
        assertEquals(List.of(), node(b).getConnections());
        assertEquals(ModItems.TRACK_NODE.get(), level.poppedItems.get(0).m_41720_());
        other.m_150110_().f_35937_ = true;
        click(other, b);
        assertNull(node(b));
        assertEquals(1, level.poppedItems.size());
    }

    @Test
    void wrenchMovesTheSelectedCarOntoALinkedNodeOrRefusesAndKeepsTheSelection() {
        // Without a selected car the wrench reports need_select. At z 28.6 the car is too far,
        // while 0.1 block closer it is accepted.
        ItemStack wrench = new ItemStack(ModItems.WRENCH.get());
        owner.m_21008_(MAIN_HAND, wrench);
        click(owner, b);
        told(owner, "wrench.need_select");
        var car = ModEntities.FLAT_CAR.get().m_20615_(level);
        level.m_7967_(car);
        car.m_7678_(0.5, 64.5, 28.6, 0, 0);
        car.m_6096_(owner, MAIN_HAND);
        click(owner, b);
        told(owner, "wrench.too_far");
        car.m_7678_(0.5, 64.5, 28.5, 0, 0);
        // A fresh node at z 9 has no links, so the move is refused with rail.not_open; the
        // selection stays for the next click.
        click(owner, place(level, new BlockPos(0, 64, 9), owner).m_58899_());
        told(owner, "rail.not_open");
        click(owner, b);
        // A successful move puts the car at z 8.5, plays one sound and clears WrenchCar from the
        // wrench.
        told(owner, "wrench.moved[entity.armoredtrain.flat_car]");
        assertEquals(8.5, car.m_20182_().f_82481_);
        assertEquals(1, level.playedSounds.size());
        assertFalse(wrench.m_41783_().m_128403_("WrenchCar"));

        // After reselecting the car, seating another player on it makes it occupied; a removed car
        // then gives not_found.
        car.m_6096_(owner, MAIN_HAND);
        other.m_20329_(car);
        click(owner, b);
        told(owner, "wrench.occupied");
        car.m_146870_();
        click(owner, b);
        told(owner, "wrench.not_found");
    }

    @Test
    void aLinkIsDrawnOnceFromTheLowerNodeAndABufferStopAddsItsBoxes() {
        // a draws the a–b track, and b draws nothing for the same link.
        assertTrue(render(a) > 0);
        assertEquals(0, render(b));
        // The load replaces b's link to a with one to z 20. With the buffer stop on, b draws 120
        // vertices, written as 5 boxes × 6 faces × 4 corners, and their normals face out.
        link(node(b), new BlockPos(0, 64, 20));
        node(b).setBufferStop(true);
        assertEquals(5 * 6 * 4, render(b));
        assertTrue(outward > 0);
    }

    @Test
    void segmentsFollowTheNodesYawsAndClampDistances() {
        // Yaws 0 and 180 both lie along z, so the control points fall 8/3 and 16/3 along the chord
        // and the length is exactly 8.
        assertEquals(8, TrackSegment.between(a, 0, b, 180).length(), 1e-9);
        // A quarter turn: the curve leaves a along +z and enters (8, 64, 8) along +x. Distances -1
        // and 99 clamp to the ends, which sit 0.5 into the block on x and z and 0.18 above y 64.
        TrackSegment seg = TrackSegment.between(a, 0, new BlockPos(8, 64, 8), 90);
        near(0.5, 64.18, 0.5, seg.curve.pointAtDistance(-1));
        near(0, 0, 1, seg.curve.tangentAtDistance(0));
        near(8.5, 64.18, 8.5, seg.curve.pointAtDistance(99));
        near(1, 0, 0, seg.curve.tangentAtDistance(seg.length()));
        // axis(90) is (-sin 90°, 0, cos 90°), which is (-1, 0, 0).
        near(-1, 0, 0, TrackSegment.axis(90));
    }

    @Test
    void aSavedNodeLoadsWithItsOwnerYawBufferStopAndLinks() {
        // A fresh block entity with no level loads node a's saved tag; the owner, yaw 90, the
        // buffer flag and the single link to b all survive.
        node(a).setBufferStop(true);
        TrackNodeBlockEntity loaded = new TrackNodeBlockEntity(a, block.m_49966_());
        loaded.m_142466_(node(a).m_187482_());
        assertTrue(loaded.isOwner(owner) && loaded.isBufferStop() && loaded.getYaw() == 90);
        assertEquals(List.of(b), loaded.getConnections());
    }
}
