package com.example.armoredtrain.client.renderer;

import com.example.armoredtrain.ArmoredTrainMod;
import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;
import com.example.armoredtrain.track.TrackSegment;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders every linked {@link TrackNodeBlockEntity} connection as a low-poly track, using
 * sub-regions of the single {@code track.png} texture.
 *
 * <p>The geometry is a series of quads sampled along the segment's centerline:
 * <ul>
 *   <li><b>Bed</b> — a flat top plus two side bands.</li>
 *   <li><b>Rails</b> — two raised strips, each with a head and two sides.</li>
 * </ul>
 * Buffer stops are drawn as flat-coloured boxes.
 */
public class TrackNodeRenderer implements BlockEntityRenderer<TrackNodeBlockEntity> {

    /** The shared track texture. */
    private static final ResourceLocation TEXTURE = ArmoredTrainMod.id("textures/entity/track.png");

    /**
     * A 4-block segment gives ceil(4 / 0.75) = 6 steps of about 0.667 blocks each.
     */
    private static final double STEP = 0.75;     // sample spacing along the curve (blocks)
    /**
     * The bed is 3 blocks wide. The rail outer edge sits at 1.05 + 0.13 = 1.18, which stays inside
     * the bed's 1.5.
     */
    private static final double HALF_WIDTH = 1.5; // half the total bed width

    private static final double BED_THICK = 0.18;  // bed thickness
    private static final double RAIL_GAUGE = 1.05; // rail-centerline offset from the track center
    /**
     * Each rail spans 0.92 to 1.18 from the centre on its side.
     */
    private static final double RAIL_HALF = 0.13;
    private static final double RAIL_HEIGHT = 0.14;

    // UV sub-regions (u0, v0, u1, v1) of the shared texture.
    private static final float[] BALLAST_TOP  = {0f, 0f, 0.5f, 0.5f};  // bed top
    private static final float[] BALLAST_SIDE = {0.5f, 0f, 1f, 0.5f};  // bed sides
    private static final float[] RAIL = {0f, 0.5f, 0.5f, 1.0f};        // rails

    public TrackNodeRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(TrackNodeBlockEntity be, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight, int packedOverlay) {
        Level level = be.m_58904_();
        if (level == null) return;
        BlockPos self = be.m_58899_();

        // One texture buffer serves every quad, including the coloured boxes, which sample a
        // single texel of it.
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // This is the node's block corner. Section points are taken relative to it, so geometry is
        // drawn in this block's local space.
        Vec3 originVec = new Vec3(self.m_123341_(), self.m_123342_(), self.m_123343_());

        // Draw each connection once (from the smaller endpoint).
        for (BlockPos partner : be.getConnections()) {
            // A link listed by both nodes is drawn once, by the lower position. A node linked to
            // itself is skipped.
            if (self.compareTo(partner) >= 0) continue;
            // If the partner is not a loaded track node, the segment is not drawn from this side.
            if (!(level.m_7702_(partner) instanceof TrackNodeBlockEntity other)) continue;
            TrackSegment seg = TrackSegment.between(self, be.getYaw(), partner, other.getYaw());
            renderSegment(seg, originVec, matrix, normal, vc, packedLight, packedOverlay);
        }

        // A marked buffer stop draws a grey barrier with red pads at the node.
        if (be.isBufferStop()) {
            renderBufferStop(be, matrix, normal, vc, packedLight, packedOverlay);
        }
    }

    /**
     * The buffer stop: two grey posts and a crossbar, with two red pads on the side facing
     * the track. Oriented along the direction of the node's first connection (or its yaw
     * axis when it has none) and shifted slightly away from the track.
     */
    private void renderBufferStop(TrackNodeBlockEntity be, Matrix4f m, Matrix3f nm,
                                  VertexConsumer vc, int light, int overlay) {
        BlockPos self = be.m_58899_();
        Vec3 axisIn; // pointing toward the connected track (the outward direction is -axisIn)
        if (!be.getConnections().isEmpty()) {
            BlockPos c = be.getConnections().get(0);
            Vec3 d = new Vec3(c.m_123341_() - self.m_123341_(), 0, c.m_123343_() - self.m_123343_());
            // A connection with no horizontal offset falls back to the yaw axis, so the normalize
            // never sees a zero vector.
            axisIn = d.m_82556_() < 1.0e-6 ? TrackSegment.axis(be.getYaw()) : d.m_82541_();
        } else {
            axisIn = TrackSegment.axis(be.getYaw());
        }
        // Axis (0,0,1) gives right (1,0,0).
        Vec3 right = new Vec3(axisIn.f_82481_, 0, -axisIn.f_82479_); // perpendicular to the rail
        right = right.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : right.m_82541_();
        Vec3 up = new Vec3(0, 1, 0);
        // Base at bed height above the block centre, shifted 0.15 away from the track.
        Vec3 outward = axisIn.m_82490_(-1.0);
        // Posts sit 0.15 behind the block centre, away from the track.
        Vec3 base = new Vec3(0.5, BED_THICK, 0.5).m_82549_(outward.m_82490_(0.15));

        // Two grey posts at the rail offsets, plus a crossbar near their tops.
        final int sr = 92, sg = 96, sb = 104;
        final int rr = 200, rg = 32, rb = 28; // pad red
        for (int s = -1; s <= 1; s += 2) {
            Vec3 postC = base.m_82549_(right.m_82490_(RAIL_GAUGE * s))
                    .m_82549_(up.m_82490_(0.5)); // center at 0.5 → from 0 to 1.0 above base
            // Half-extents 0.13, 0.5 and 0.13 make each post 0.26 wide and 1.0 tall, standing on
            // the base.
            box(postC, right.m_82490_(RAIL_HALF), up.m_82490_(0.5), axisIn.m_82490_(0.13),
                    m, nm, vc, light, overlay, sr, sg, sb);
        }
        // Centred 0.95 up with half-height 0.13, the beam spans 0.82 to 1.08 and rises above the
        // 1.0 post tops.
        Vec3 beamC = base.m_82549_(up.m_82490_(0.95));
        // A half-width of 1.05 + 0.13 = 1.18 reaches the posts' outer faces.
        box(beamC, right.m_82490_(RAIL_GAUGE + RAIL_HALF), up.m_82490_(0.13), axisIn.m_82490_(0.13),
                m, nm, vc, light, overlay, sr, sg, sb);

        // Two red pads on the track-facing side of the posts.
        Vec3 padBase = new Vec3(0.5, BED_THICK, 0.5).m_82549_(axisIn.m_82490_(0.05));
        // Pads sit 0.05 toward the track from the block centre, which is 0.2 ahead of the posts.
        for (int s = -1; s <= 1; s += 2) {
            Vec3 padC = padBase.m_82549_(right.m_82490_(RAIL_GAUGE * s)).m_82549_(up.m_82490_(0.45));
            box(padC, right.m_82490_(0.20), up.m_82490_(0.18), axisIn.m_82490_(0.18),
                    m, nm, vc, light, overlay, rr, rg, rb);
        }
    }

    /** Solid box centred at {@code c} with half-extents = the given axis vectors. */
    private void box(Vec3 c, Vec3 ex, Vec3 ey, Vec3 ez, Matrix4f m, Matrix3f nm,
                     VertexConsumer vc, int light, int overlay, int r, int g, int b) {
        Vec3 ppp = c.m_82549_(ex).m_82549_(ey).m_82549_(ez); // (+,+,+)
        Vec3 pnp = c.m_82549_(ex).m_82546_(ey).m_82549_(ez); // (+,-,+)
        Vec3 nnp = c.m_82546_(ex).m_82546_(ey).m_82549_(ez); // (-,-,+)
        Vec3 npp = c.m_82546_(ex).m_82549_(ey).m_82549_(ez); // (-,+,+)
        Vec3 ppn = c.m_82549_(ex).m_82549_(ey).m_82546_(ez); // (+,+,-)
        Vec3 pnn = c.m_82549_(ex).m_82546_(ey).m_82546_(ez); // (+,-,-)
        Vec3 nnn = c.m_82546_(ex).m_82546_(ey).m_82546_(ez); // (-,-,-)
        Vec3 npn = c.m_82546_(ex).m_82549_(ey).m_82546_(ez); // (-,+,-)
        coloredQuad(m, nm, vc, light, overlay, ppp, npp, nnp, pnp, r, g, b); // +ez
        coloredQuad(m, nm, vc, light, overlay, npn, ppn, pnn, nnn, r, g, b); // -ez
        coloredQuad(m, nm, vc, light, overlay, ppp, pnp, pnn, ppn, r, g, b); // +ex
        coloredQuad(m, nm, vc, light, overlay, npp, npn, nnn, nnp, r, g, b); // -ex
        coloredQuad(m, nm, vc, light, overlay, ppp, ppn, npn, npp, r, g, b); // +ey
        coloredQuad(m, nm, vc, light, overlay, pnp, nnp, nnn, pnn, r, g, b); // -ey
    }

    /** A flat, solid-coloured quad sampling the centre of the rail tile. */
    private void coloredQuad(Matrix4f m, Matrix3f nm, VertexConsumer vc, int light, int overlay,
                             Vec3 a, Vec3 b, Vec3 c, Vec3 d, int r, int g, int bl) {
        // The normal is (b - a) × (d - a), so the corner order decides the side it faces. A
        // degenerate quad gets straight up.
        Vec3 n = b.m_82546_(a).m_82537_(d.m_82546_(a));
        n = n.m_82556_() < 1.0e-9 ? new Vec3(0, 1, 0) : n.m_82541_();
        // This is the centre of the RAIL region: (0 + 0.5) / 2 = 0.25 and (0.5 + 1) / 2 = 0.75.
        // Every box vertex uses it, so the colour is that texel tinted by r, g and b.
        float u = (RAIL[0] + RAIL[2]) * 0.5f;
        float v = (RAIL[1] + RAIL[3]) * 0.5f;
        cvertex(m, nm, vc, light, overlay, a, n, u, v, r, g, bl);
        cvertex(m, nm, vc, light, overlay, b, n, u, v, r, g, bl);
        cvertex(m, nm, vc, light, overlay, c, n, u, v, r, g, bl);
        cvertex(m, nm, vc, light, overlay, d, n, u, v, r, g, bl);
    }

    private static void cvertex(Matrix4f m, Matrix3f nm, VertexConsumer vc, int light, int overlay,
                                Vec3 pos, Vec3 n, float u, float v, int r, int g, int b) {
        // This chain sets the same attributes in the same order as vertex() below; only the colour
        // and UV sources differ.
        vc.m_252986_(m, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v)
                .m_86008_(overlay)
                .m_85969_(light)
                .m_252939_(nm, (float) n.f_82479_, (float) n.f_82480_, (float) n.f_82481_)
                .m_5752_();
    }

    /** Sample a segment into steps and emit the section between consecutive samples. */
    private void renderSegment(TrackSegment seg, Vec3 origin, Matrix4f m, Matrix3f nm,
                               VertexConsumer vc, int light, int overlay) {
        double length = seg.length();
        // There is always at least one step. A zero-length segment yields two samples at 0, which
        // give degenerate quads.
        int steps = Math.max(1, (int) Math.ceil(length / STEP));
        Vec3[] prev = null;
        // steps + 1 samples produce steps sections, one between each consecutive pair.
        for (int i = 0; i <= steps; i++) {
            double s = Math.min(length, length / steps * i); // stays on the exact endpoint
            Vec3[] cur = section(seg, s, origin);
            if (prev != null) {
                connect(prev, cur, m, nm, vc, light, overlay);
            }
            prev = cur;
        }
    }

    /**
     * The cross-section points at arc-length {@code s}, relative to {@code origin}:
     * [0,1] bed-top L/R, [2,3] bed-bottom L/R, [4,5] left-rail base inner/outer,
     * [6,7] left-rail top, [8,9] right-rail base inner/outer, [10,11] right-rail top.
     */
    private Vec3[] section(TrackSegment seg, double s, Vec3 origin) {
        Vec3 center = seg.curve.pointAtDistance(s).m_82546_(origin);
        Vec3 tangent = seg.curve.tangentAtDistance(s);
        // A vertical tangent gives a zero horizontal perpendicular, which falls back to +x.
        Vec3 right = new Vec3(tangent.f_82481_, 0, -tangent.f_82479_);
        right = right.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : right.m_82541_();
        Vec3 up = new Vec3(0, 1, 0);

        Vec3 rHalf = right.m_82490_(HALF_WIDTH);           // bed half-width
        Vec3 down = up.m_82490_(-BED_THICK);
        Vec3 railUp = up.m_82490_(RAIL_HEIGHT);
        // The "left" points lie on the +right side of the centre, and the "right" points on the
        // -right side.
        Vec3 bedTopL = center.m_82549_(rHalf);             // left  edge of the bed
        Vec3 bedTopR = center.m_82546_(rHalf);             // right edge of the bed
        Vec3 lInner = center.m_82549_(right.m_82490_(RAIL_GAUGE - RAIL_HALF));
        Vec3 lOuter = center.m_82549_(right.m_82490_(RAIL_GAUGE + RAIL_HALF));
        Vec3 rInner = center.m_82549_(right.m_82490_(-(RAIL_GAUGE - RAIL_HALF)));
        Vec3 rOuter = center.m_82549_(right.m_82490_(-(RAIL_GAUGE + RAIL_HALF)));

        return new Vec3[]{
                bedTopL, bedTopR,                         // 0,1  bed top
                bedTopL.m_82549_(down), bedTopR.m_82549_(down), // 2,3  bed bottom
                lInner, lOuter, lInner.m_82549_(railUp), lOuter.m_82549_(railUp), // 4-7   left  rail
                rInner, rOuter, rInner.m_82549_(railUp), rOuter.m_82549_(railUp), // 8-11  right rail
        };
    }

    /** Emit one cross-section step as quads: bed top+sides, then both rails. */
    private void connect(Vec3[] p, Vec3[] k, Matrix4f m, Matrix3f nm,
                         VertexConsumer vc, int light, int overlay) {
        // Bed: the flat top plus the two side bands down to the bottom.
        quad(m, nm, vc, light, overlay, p[0], p[1], k[1], k[0], BALLAST_TOP, false); // top
        // Side bands drop from the top edges to the bottom edges. No bottom face is emitted.
        quad(m, nm, vc, light, overlay, p[0], p[2], k[2], k[0], BALLAST_SIDE, true); // left  side
        quad(m, nm, vc, light, overlay, p[1], p[3], k[3], k[1], BALLAST_SIDE, false);// right side
        // Rails: head, then inner and outer sides.
        quad(m, nm, vc, light, overlay, p[6], p[7], k[7], k[6], RAIL, true);    // left  head
        quad(m, nm, vc, light, overlay, p[4], p[6], k[6], k[4], RAIL, true);    // left  inside
        quad(m, nm, vc, light, overlay, p[5], p[7], k[7], k[5], RAIL, false);   // left  outside
        quad(m, nm, vc, light, overlay, p[10], p[11], k[11], k[10], RAIL, false); // right head
        quad(m, nm, vc, light, overlay, p[8], p[10], k[10], k[8], RAIL, false); // right inside
        quad(m, nm, vc, light, overlay, p[9], p[11], k[11], k[9], RAIL, true);  // right outside
    }

    /** One textured quad; {@code flipNormal} inverts the computed face normal. */
    private void quad(Matrix4f m, Matrix3f nm, VertexConsumer vc, int light, int overlay,
                      Vec3 a, Vec3 b, Vec3 c, Vec3 d, float[] region, boolean flipNormal) {
        Vec3 n = b.m_82546_(a).m_82537_(d.m_82546_(a));
        n = n.m_82556_() < 1.0e-9 ? new Vec3(0, 1, 0) : n.m_82541_();
        if (flipNormal) n = n.m_82548_();
        // The full UV region is stretched over each quad whatever its size, so a 0.667-block step
        // and the 3-block bed width both map the whole region.
        vertex(m, nm, vc, light, overlay, a, n, region[0], region[1]);
        vertex(m, nm, vc, light, overlay, b, n, region[2], region[1]);
        vertex(m, nm, vc, light, overlay, c, n, region[2], region[3]);
        vertex(m, nm, vc, light, overlay, d, n, region[0], region[3]);
    }

    private static void vertex(Matrix4f m, Matrix3f nm, VertexConsumer vc, int light, int overlay,
                               Vec3 pos, Vec3 n, float u, float v) {
        vc.m_252986_(m, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(overlay)
                .m_85969_(light)
                .m_252939_(nm, (float) n.f_82479_, (float) n.f_82480_, (float) n.f_82481_)
                .m_5752_();
    }

    @Override
    public boolean m_5932_(TrackNodeBlockEntity be) {
        // Segments extend past the node's own bounds, so never cull by node position.
        return true;
    }

    public int m_142163_() {
        return 256;
    }
}
