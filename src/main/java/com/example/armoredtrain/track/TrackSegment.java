package com.example.armoredtrain.track;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class TrackSegment {

    /** A node's track point sits on the bed. */
    private static final double BED_THICK = 0.18;

    public final BezierCurve curve;

    private TrackSegment(BezierCurve curve) {
        this.curve = curve;
    }

    /** Each end leaves its node along its axis, turned into the segment, a third of the chord away. */
    public static TrackSegment between(BlockPos a, float yawA, BlockPos b, float yawB) {
        Vec3 start = trackPoint(a);
        Vec3 end = trackPoint(b);
        Vec3 chord = end.m_82546_(start);
        double reach = chord.m_82553_() / 3.0;
        Vec3 outA = axis(yawA);
        if (outA.m_82526_(chord) < 0) outA = outA.m_82548_();
        Vec3 outB = axis(yawB);
        if (outB.m_82526_(chord) > 0) outB = outB.m_82548_();
        return new TrackSegment(new BezierCurve(start, start.m_82549_(outA.m_82490_(reach)),
                end.m_82549_(outB.m_82490_(reach)), end));
    }

    public static Vec3 axis(float yaw) {
        double radians = Math.toRadians(yaw);
        return new Vec3(-Math.sin(radians), 0, Math.cos(radians));
    }

    private static Vec3 trackPoint(BlockPos pos) {
        return Vec3.m_82539_(pos).m_82549_(new Vec3(0, BED_THICK, 0));
    }

    public double length() {
        return curve.length;
    }
}
