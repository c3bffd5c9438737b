/*
 * Console self-check for the math and util helpers: main runs checks on Util, V3, R3toR1,
 * Function, Util rounding and TextFunction in that order. Each section prints a header, then a dot
 * for each passing check, or the check name with the actual | expected values for a failing one. A
 * failed check does not stop the run, but any exception skips every check after it and prints its
 * stack trace. Checks share locals such as a, b and variables. The two overloads here add V3
 * comparison by equals and BigInteger comparison against a long.
 */
package com.lantevo.math.test;

import com.lantevo.math.Function;
import com.lantevo.math.R3toR1;
import com.lantevo.math.V3;
import com.lantevo.math.Variables;
import com.lantevo.util.Test;
import com.lantevo.util.TextFunction;
import com.lantevo.util.Util;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class MathTest extends Test {
	//Test
	protected static void test(String name,V3 test,V3 answer) { if (test.equals(answer)) System.out.print("."); else System.out.print("\n\t" + name + " Failed! " + test + " | " + answer + "\n  "); }
	protected static void test(String name,BigInteger test,long answer) { if (test.equals(BigInteger.valueOf(answer))) System.out.print("."); else System.out.print("\n\t" + name + " Failed! " + test + " | " + answer + "\n  "); }
	public static void main(String[] args) {
		try {
			System.out.println("==========================================================");
			System.out.print("\nTesting [com.lantevo.util.Util]\n  ");
			Test.test("URL",Util.uncap("URL"),"url");
			Test.test("Balloon",Util.uncap("Balloon"),"balloon");
			Test.test("JiaZhang",Util.uncap("JiaZhang"),"jiaZhang");
			// uncap lowercases a leading run of capitals, but the last capital of the run stays
			// when lowercase follows, so HTTPRequest gives httpRequest.
			Test.test("HTTPRequest",Util.uncap("HTTPRequest"),"httpRequest");
			//Math
			System.out.print("\nTesting [com.lantevo.math.Math]\n  ");
			// The inherited double check compares with exact !=, so it passes only for identical
			// values.
			Test.test("double equals",3.13,3.13);
			//V3
			System.out.print("\nTesting [com.lantevo.math.V3]\n  ");
			V3 a = new V3(1.0,2.0,3.0);
			Test.test("X",a.x(),1.0);
			Test.test("Y",a.y(),2.0);
			Test.test("Z",a.z(),3.0);
			V3 b = new V3(3.0,4.0,5.0);
			test("+",a.add(b),new V3(4.0,6.0,8.0));
			test("-",b.sub(a),new V3(2.0,2.0,2.0));
			test("V3*d",a.mul(3.0),new V3(3.0,6.0,9.0));
			test("V3/d",b.div(2.0),new V3(1.5,2.0,2.5));
			V3 c= b;
			// c refers to the same object as b, so this passes whenever V3 equals is reflexive.
			test("=",c,b);
			test("equals",new V3(6.0,2.0,3.0),new V3(6.0,2.0,3.0));
			test("neg",b.neg(),new V3(-3.0,-4.0,-5.0));
			// The length of a is sqrt(1+4+9) = sqrt(14).
			Test.test("len",a.len(),Math.sqrt(14));
			// b - a = (2,2,2), so the distance is sqrt(4+4+4) = sqrt(12).
			Test.test("dist",b.dist(a),Math.sqrt(12.0));
			test("unit",a.unit(),new V3(1/Math.sqrt(14.0),2/Math.sqrt(14.0),3/Math.sqrt(14.0)));
			// 1*3 + 2*4 + 3*5 = 26.
			Test.test("dot",a.dot(b),26.0);
			// The cross product is (2*5-3*4, 3*3-1*5, 1*4-2*3) = (-2,4,-2).
			test("cross",a.cross(b),new V3(-2.0,4.0,-2.0));
			// The cosine of the angle is the dot product over both lengths, with |b| =
			// sqrt(9+16+25) = sqrt(50).
			Test.test("angle",a.angle(b),Math.acos(26.0/Math.sqrt(14.0)/Math.sqrt(50.0)));
			// The input is read as (angle, radius, height); pi/2 with radius 5 and height 1 is
			// expected to give (0,5,1).
			V3 xfer = new V3(Math.PI/2,5.0,1.0);
			xfer = xfer.cylindricalToCartesian();
			test("cylindrical",xfer,new V3(0,5,1));
			// The expected z = 5*cos(pi) = -5 treats the third component as the radius and the
			// second as the angle from the +z axis.
			xfer = new V3(Math.PI/2,Math.PI,5.0);
			xfer = xfer.sphericalToCartesian();
			test("spherical",xfer,new V3(0,0,-5));
			System.out.print("\nTesting [com.lantevo.math.Stack]\n  ");
			//R3toR1
			System.out.print("\nTesting [com.lantevo.math.R3toR1]\n  ");
			R3toR1 r3; double u;
			r3 = new R3toR1("u");
			Test.test(r3.getText(),r3.f(3.14,0,0),3.14);
			r3 = new R3toR1("u+3");
			u = 5.13;
			Test.test(r3.getText(),r3.f(u,0,0),u+3);
			// A number directly before a variable, as in 3u, multiplies it.
			r3 = new R3toR1("3u");
			u = 7.24;
			Test.test(r3.getText(),r3.f(u,0,0),3*u);
			r3 = new R3toR1("u^2");
			u = 8.13;
			Test.test(r3.getText(),r3.f(u,0,0),u*u);
			r3 = new R3toR1("sin(u)");
			u = 1.15;
			Test.test(r3.getText(),r3.f(u,0,0),Math.sin(u));
			r3 = new R3toR1("3u^2");
			u = 4.56;
			Test.test(r3.getText(),r3.f(u,0,0),3*u*u);
			r3 = new R3toR1("3u^2+sin(u)");
			u = 3.14;
			Test.test(r3.getText(),r3.f(u,0,0),3*Math.pow(u,2.0)+Math.sin(u));
			// upi is expected to mean u times pi, as the tan(u*PI) on the right shows.
			r3 = new R3toR1("-3/u+u*(tan(upi)+4/cos(u))");
			u = 2.01;
			Test.test(r3.getText(),r3.f(u,0,0),-3/u+u*(Math.tan(u*Math.PI)+4/Math.cos(u)));
			r3 = new R3toR1("sin(uv+t)/3");
			// -4*4 + 0.1 = -15.9, so f fills u, v and t from its three arguments in that order.
			Test.test(r3.getText(),r3.f(-4,4,.1),Math.sin(-15.9)/3);
		//Function
		System.out.print("\nTesting [com.lantevo.math.Function]\n  ");
			Function function;
			function = new Function("purchased/pledged");
			function = new Function("min(3,4)");
			// evaluate takes null here, where the expression names no variables.
			Test.test(function.getText(),function.evaluate(null),Math.min(3,4));
			function = new Function("max(-13,-17)");
			Test.test(function.getText(),function.evaluate(null),Math.max(-13,-17));
			Variables variables = new Variables();
			double pledged=4500, hedged=1200, hedgedThisPeriod=100;
			variables.put("pledged",new Double(pledged));
			variables.put("hedged",new Double(hedged));
			variables.put("hedgedThisPeriod",new Double(hedgedThisPeriod));
			function = new Function("pledged*0.05");
			Test.test(function.getText(),function.evaluate(variables),pledged*0.05);
			function = new Function("pledged*0.05-hedgedThisPeriod");
			Test.test(function.getText(),function.evaluate(variables),pledged*0.05-hedgedThisPeriod);
			function = new Function("pledged-hedged");
			Test.test(function.getText(),function.evaluate(variables),pledged-hedged);
			function = new Function("min(pledged*0.05-hedgedThisPeriod,pledged-hedged)");
			Test.test(function.getText(),function.evaluate(variables),Math.min(pledged*0.05-hedgedThisPeriod,pledged-hedged));
			function = new Function("max(min(pledged*0.05-hedgedThisPeriod,pledged-hedged),0)");
			// pledged*0.05 - hedgedThisPeriod = 225 - 100 = 125 and pledged - hedged = 4500 - 1200
			// = 3300, so the result is max(min(125,3300),0) = 125.
			Test.test(function.getText(),function.evaluate(variables),Math.max(Math.min(125,3300),0));
			function = new Function("3>4");
			// Comparisons evaluate to 1.0 when true and 0.0 when false.
			Test.test(function.getText(),function.evaluate(variables),0.0);
			function = new Function("5<=5");
			Test.test(function.getText(),function.evaluate(variables),1.0);
			function = new Function("iif(12>9,3.14,2.71)");
			// The condition 12>9 holds, so iif gives its second argument, 3.14.
			Test.test(function.getText(),function.evaluate(variables),3.14);
		//Util
		System.out.print("\nTesting [com.lantevo.util.Util]\n  ");
			// round goes to the nearest multiple of the step, with halves going toward the larger
			// value: -1637.435 gives -1637.43 and 8784.855 gives 8784.86.
			Test.test("round:Util.round(-1637.435,.01)",Util.round(-1637.435,.01),-1637.43);
			Test.test("round:Util.round(.597*14715,.01)",Util.round(8784.855,.01),8784.86);
			Test.test("round:Util.round(.597,.0001)",Util.round(.597,.0001),.5970);
			Test.test("round:Util.round(0,.0001)",Util.round(0,.0001),0.0);
			Test.test("round:Util.round(7982.175,.01)",Util.round(7982.175,.01),7982.18);
			Test.test("round:Util.round(13891.655,.01)",Util.round(13891.655,.01),13891.66);
			Test.test("round",Util.round(93.46,.01),93.46);
			// Inputs a hair below a half, such as 27972.844999999998, are still expected to round
			// up, to 27972.85.
			Test.test("round",Util.round(27972.844999999998,.01),27972.85);
			Test.test("round",Util.round(336.73499999999996,.01),336.74);
			Test.test("4650*.5455",Util.round(2536.575,.01),2536.58);
			System.out.print("27972.844999999998");
			// The expected values round halves away from zero: 3.5 gives 4 and -3.5 gives -4,
			// while 3.2 and -3.2 go to 3 and -3.
			Test.test("kemRound",Util.kemRound(3.2,1),3.0);
			Test.test("kemRound",Util.kemRound(3.5,1),4.0);
			Test.test("kemRound",Util.kemRound(-3.2,1),-3.0);
			Test.test("kemRound",Util.kemRound(-3.5,1),-4.0);
		//TextFun
		System.out.print("\nTesting [com.lantevo.util.TextFunction]\n  ");
			// Each bracketed name in the template is replaced by that name's value from the map.
			TextFunction text = new TextFunction("[program] Rider Charge [month]");
			Map map = new HashMap();
			map.put("program","CFS");
			map.put("month","April");
			Test.test("simple",text.evaluate(map),"CFS Rider Charge April");
			
			System.out.println("\n\n==========================================================");
		} catch (Exception e) { e.printStackTrace(); }
	}
}
