/*
 * Shared operator steps that Function's parse emits by name. Each pops its operands from the Stack
 * and pushes one result. With two operands, the right one is on top and comes off first.
 * Comparisons push 1 for true and 0 for false, the values iif tests. None of them reads the
 * Variables argument.
 */
package com.lantevo.math;

public interface Operators {
	/**
	 * ln 10, the divisor that turns ln into a base-10 log.
	 */
	public static final double log10 = Math.log(10);	
	
	public static final Operator add = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(stack.pop()+stack.pop());
		}
	};
	public static final Operator subtract = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// The left operand of + evaluates first, so the first pop is the right value: with 5
			// then 3 pushed, -3 + 5 gives 2.
			stack.push(-stack.pop()+stack.pop());
		}
	};
	public static final Operator multiply = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(stack.pop()*stack.pop());
		}
	};
	public static final Operator divide = new Operator() {
		// A divisor of exactly 0, including -0.0, throws instead of yielding an infinity or NaN.
		public void operate(Stack stack, Variables vars) throws NullValueException {
			double right = stack.pop();
			if (right==0) throw new NullValueException();
			stack.push(stack.pop()/right);
			
		}
	};
	public static final Operator power = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// The exponent is popped before the base: 2^3 leaves 8.
			double right = stack.pop();
			stack.push(Math.pow(stack.pop(), right));
		}
	};
	
	public static final Operator sin = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.sin(stack.pop()));
		}
	};
	public static final Operator cos = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.cos(stack.pop()));
		}
	};
	public static final Operator tan = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.tan(stack.pop()));
		}
	};
	/**
	 * The reciprocal steps make no zero check, unlike divide, so csc(0) pushes Infinity.
	 */
	public static final Operator sec = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(1/Math.cos(stack.pop()));
		}
	};
	public static final Operator csc = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(1/Math.sin(stack.pop()));
		}
	};
	public static final Operator cot = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(1/Math.tan(stack.pop()));
		}
	};
	public static final Operator asin = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.asin(stack.pop()));
		}
	};
	public static final Operator acos = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.acos(stack.pop()));
		}
	};
	public static final Operator atan = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.atan(stack.pop()));
		}
	};
	public static final Operator ln = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.log(stack.pop()));
		}
	};
	public static final Operator log = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// log(100) comes out as 2, up to floating-point rounding.
			stack.push(Math.log(stack.pop())/log10);
		}
	};
	public static final Operator exp = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.exp(stack.pop()));
		}
	};
	public static final Operator sqrt = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.sqrt(stack.pop()));
		}
	};
	public static final Operator abs = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.abs(stack.pop()));
		}
	};
	public static final Operator negate = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(-stack.pop());
		}
	};
	public static final Operator pi = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.PI);
		}
	};
	public static final Operator min = new Operator() {
		// Operand order does not matter here, so both pops go straight into the call.
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.min(stack.pop(), stack.pop()));
		}
	};
	public static final Operator max = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(Math.max(stack.pop(), stack.pop()));
		}
	};
	public static final Operator round = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// Math.round sends halves up: 2.5 gives 3 and -2.5 gives -2.
			stack.push(Math.round(stack.pop()));
		}
	};
	
	public static final Operator equal = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// Uses exact ==, not the MathGlobal.equals tolerance, so 0.1+0.2=0.3 gives 0, and NaN
			// is never equal.
			stack.push(stack.pop()==stack.pop()?1:0);
		}
	};
	public static final Operator notEqual = new Operator() {
		public void operate(Stack stack, Variables vars) {
			stack.push(stack.pop()!=stack.pop()?1:0);
		}
	};
	public static final Operator greater = new Operator() {
		public void operate(Stack stack, Variables vars) {
			// Saved first because it is on top: a>b compiles to a b >.
			double right = stack.pop();
			stack.push(stack.pop()>right?1:0);
		}
	};
	public static final Operator greaterEqual = new Operator() {
		public void operate(Stack stack, Variables vars) {
			double right = stack.pop();
			stack.push(stack.pop()>=right?1:0);
		}
	};
	public static final Operator lesser = new Operator() {
		public void operate(Stack stack, Variables vars) {
			double right = stack.pop();
			stack.push(stack.pop()<right?1:0);
		}
	};
	public static final Operator lesserEqual = new Operator() {
		public void operate(Stack stack, Variables vars) {
			double right = stack.pop();
			stack.push(stack.pop()<=right?1:0);
		}
	};
	/**
	 * Arguments compile as test, first, second, so they come off in reverse. Only a test of
	 * exactly 1 picks first; 0, 2 or NaN pick second.
	 */
	public static final Operator iif = new Operator() {
		public void operate(Stack stack, Variables vars) {
			double second = stack.pop();
			double first = stack.pop();
			double test = stack.pop();
			stack.push(test==1?first:second);
		}
	};
}
