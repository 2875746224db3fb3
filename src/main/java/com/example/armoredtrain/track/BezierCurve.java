/*
 * Cubic Bézier curve addressed by distance along it. The constructor sums 32 chord lengths into a
 * cumulative table. Both lookups map a distance to a parameter by interpolating in that table,
 * then evaluate the point or the unit tangent there. Chord sums slightly underestimate a bent
 * curve's length.
 */
package com.example.armoredtrain.track;

import net.minecraft.world.phys.Vec3;

public class BezierCurve {

    private static final int SAMPLES = 32;

    private final Vec3 p0, p1, p2, p3;
    /** arc[i] is the arc length up to the parameter i / SAMPLES. */
    private final double[] arc = new double[SAMPLES + 1];
    final double length;

    BezierCurve(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        Vec3 previous = p0;
        for (int i = 1; i <= SAMPLES; i++) {
            Vec3 point = point((double) i / SAMPLES);
            arc[i] = arc[i - 1] + point.m_82554_(previous);
            previous = point;
        }
        length = arc[SAMPLES];
    }

    public Vec3 pointAtDistance(double s) {
        return point(parameterAt(s));
    }

    public Vec3 tangentAtDistance(double s) {
        double t = parameterAt(s), u = 1 - t;
        return p1.m_82546_(p0).m_82490_(3 * u * u)
                .m_82549_(p2.m_82546_(p1).m_82490_(6 * u * t))
                .m_82549_(p3.m_82546_(p2).m_82490_(3 * t * t)).m_82541_();
    }

    /** Maps a distance along the arc, clamped to [0, length], to t. */
    private double parameterAt(double s) {
        s = Math.max(0, Math.min(length, s));
        int i = 1;
        while (i < SAMPLES && arc[i] < s) i++;
        double span = arc[i] - arc[i - 1];
        // Example: if s lies halfway between arc[3] and arc[4], the loop stops at i = 4 and t = (3
        // + 0.5) / 32. A zero span, from coincident samples, adds nothing instead of dividing by
        // zero.
        return (i - 1 + (span > 0 ? (s - arc[i - 1]) / span : 0)) / SAMPLES;
    }

    private Vec3 point(double t) {
        double u = 1 - t;
        return p0.m_82490_(u * u * u).m_82549_(p1.m_82490_(3 * u * u * t))
                .m_82549_(p2.m_82490_(3 * u * t * t)).m_82549_(p3.m_82490_(t * t * t));
    }
}
