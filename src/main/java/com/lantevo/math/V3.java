package com.lantevo.math;

/**
 * An immutable 3-D vector. Equality is component-wise through MathGlobal.equals.
 */
public class V3 {
	private final double x, y, z;
	
	public V3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	
	public V3 add(V3 v) { return new V3(x+v.x, y+v.y, z+v.z); }
	public V3 sub(V3 v) { return new V3(x-v.x, y-v.y, z-v.z); }
	public V3 mul(double d) { return new V3(x*d, y*d, z*d); }
	public V3 div(double d) { return new V3(x/d, y/d, z/d); }
	public V3 neg() { return new V3(-x, -y, -z); }
	
	public double len() { return Math.sqrt(dot(this)); }
	public double dist(V3 v) { return sub(v).len(); }
	/**
	 * The zero vector has length 0, so its unit is 0/0 in each component, which gives NaN.
	 */
	public V3 unit() { return div(len()); }
	public double dot(V3 v) { return x*v.x + y*v.y + z*v.z; }
	public V3 cross(V3 v) { return new V3(y*v.z-z*v.y, z*v.x-x*v.z, x*v.y-y*v.x); }
	/**
	 * If either vector has length 0 the result is NaN. Rounding can push the cosine a little past
	 * 1 or -1, which acos also turns into NaN.
	 */
	public double angle(V3 v) { return Math.acos(dot(v)/len()/v.len()); }
	
	/**
	 * Reads this vector as (angle, radius, height); the radius turns in the x-y plane and the
	 * height goes on z.
	 */
	public V3 cylindricalToCartesian() {
		// Example: (0, 2, 5) becomes (2, 0, 5).
		return new V3(y*Math.cos(x), y*Math.sin(x), z);
	}
	/**
	 * Reads this vector as (angle from x in the x-y plane, angle from z, radius).
	 */
	public V3 sphericalToCartesian() {
		return new V3(z*Math.sin(y)*Math.cos(x), z*Math.sin(y)*Math.sin(x), z*Math.cos(y));
	}
	
	@Override
	public boolean equals(Object o) {
		// A null argument fails instanceof, so it gives false.
		if (!(o instanceof V3)) return false;
		V3 v = (V3) o;
		return MathGlobal.equals(x, v.x) && MathGlobal.equals(y, v.y) && MathGlobal.equals(z, v.z);
	}
	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
