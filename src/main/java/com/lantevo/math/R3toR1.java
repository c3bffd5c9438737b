/*
 * Turns an infix expression in u, v and t into a postfix list of token codes plus a separate list
 * of constants, then evaluates that list on a stack for given u, v and t. setText stores the text
 * and runs the parser; f reads only the two lists. Constants go into numbers in the same
 * left-to-right order as their NUMBER tokens go into tokens, so f consumes them with one running
 * index. The letters x and y are read as u and v.
 */
package com.lantevo.math;

import static java.lang.Math.*;

// f(u,v,t)
public class R3toR1 {
	/**
	 * Kept for getText and as the message of every ParseException raised while parsing.
	 */
	private String text;
	
	// Tokens
	// Zero-ary
	//	0		constant
	//	1 		u
	//	2 		v
	//	3 		t
	//	11		pi
	// Binary (order matters for these)
	//	5 		addition (roughly sum)
	//	6		subtraction (roughly antisum)
	//	7 		multiplication (roughly product)
	//	8		division
	//	9		power
	// Unary
	//	12 		log_10(a)
	//	13 		ln(a)
	//  14		exp(a)
	//	15 		abs(a)
	//	25 		-a
	//	27 		sqrt(a)
	//	60-68	sin cos tan sec csc cot asin acos atan
	//	72-74	sinh cosh tanh
	private IntArray tokens;
	private DoubleArray numbers;
	
	/**
	 * Set during parsing once u, x, v or y appears; parsing never clears it.
	 */
	private boolean isFofUV;
	/**
	 * Set during parsing once t appears; parsing never clears it.
	 */
	private boolean isFofT;
	
	public R3toR1() throws ParseException {
		tokens = new IntArray();
		numbers = new DoubleArray();
		
		// A new instance holds the constant expression 0, so f returns 0 for any input.
		setText("0");
	}
	public R3toR1(String text) throws ParseException {
		tokens = new IntArray();
		numbers = new DoubleArray();
		
		setText(text);
	}
	public void setText(String value) throws ParseException {
		// The text is stored before parsing so any ParseException reports the new string.
		text = value;
		parse(text);
	}
	public String getText() { return text; }
	
	@SuppressWarnings("fallthrough")
	public double f(double u, double v, double t) {
		// No expression holds more values at once than it has tokens.
		Stack stack = new Stack(tokens.size());
		double temp = 0;
		int jnum = 0;
		
		for (int i=0; i<tokens.size(); i++) {
			switch ((Integer) tokens.get(i)) {
				case MathGlobal.NUMBER: 	// Constants
					// jnum advances only here, pairing the k-th NUMBER token with the k-th stored
					// constant.
					temp = numbers.at(jnum++);
					break;
				case MathGlobal.ROOT:
					temp = sqrt(stack.pop());
					break;
				case MathGlobal.U:		// u
					temp = u;
					break;
				case MathGlobal.V: 	// v
					temp = v;
					break;
				case MathGlobal.T: 	// t
					temp = t;
					break;
				case MathGlobal.SINH:
					temp = sinh(stack.pop());
					break;
				case MathGlobal.COSH:
					temp = cosh(stack.pop());
					break;
				case MathGlobal.TANH:
					temp = tanh(stack.pop());
					break;
				case MathGlobal.SIN: 	// sin(a)
					temp = sin(stack.pop());
					break;
				case MathGlobal.COS: 	// cos(a)
					temp = cos(stack.pop());
					break;
				case MathGlobal.TAN: 	// tan(a)
					temp = tan(stack.pop());
					break;
				case MathGlobal.SEC: 	// sec(a)
					temp = 1/cos(stack.pop());
					break;
				case MathGlobal.CSC:	// csc(a)
					temp = 1/sin(stack.pop());
					break;
				case MathGlobal.COT:	// cot(a)
					temp = 1/tan(stack.pop());
					break;
				case MathGlobal.ASIN:	// asin(a)
					temp = asin(stack.pop());
					break;
				case MathGlobal.ACOS:	// acos(a)
					temp = acos(stack.pop());
					break;
				case MathGlobal.ATAN:	// atan(a)
					temp = atan(stack.pop());
					break;
				case MathGlobal.PI:	// pi
					temp = PI;
					break;
				case MathGlobal.LOG:	// log_10(a)
					// Base-10 logarithm computed as ln(a)/ln(10).
					temp = log(stack.pop())/log(10);
					break;
				case MathGlobal.LN: 	// ln(a)
					temp = log(stack.pop());
					break;
				case MathGlobal.EXP: 	// exp(a)
					temp = exp(stack.pop());
					break;
				case MathGlobal.ABS:	// |a|
					temp = abs(stack.pop());
					break;
				case MathGlobal.NEGATE:	// -a
					temp = -stack.pop();
					break;
				case MathGlobal.ADD: 	
					temp = stack.pop()+stack.pop();
					break;
				case MathGlobal.SUBTRACT: 	
					// The first pop is the right operand; for 5-2 it gives -2+5 = 3, relying on
					// Java evaluating the left operand of + first.
					temp = -stack.pop()+stack.pop();
					break;
				case MathGlobal.MULTIPLY:
					temp = stack.pop()*stack.pop();
					break;
				case MathGlobal.DIVIDE:
					// The divisor is popped first because it was pushed last.
					double divisor = stack.pop();
					temp = stack.pop()/divisor;
					break;
				case MathGlobal.POWER:
					// a is the exponent because it was pushed last; for 2^3 this pops 3, then 2,
					// and returns pow(2,3) = 8.
					double a = stack.pop();
					double b = stack.pop();
					temp = pow(b,a);
			}
			
			stack.push(temp);
		}
		return stack.top();
	}
	
	private void parse(String function) throws ParseException {
		parse(function.toCharArray(), 0, function.length());
	}
	/**
	 * Converts function[start,end) into postfix tokens by holding at most one pending operator per
	 * level (power, product, sum) and emitting the pending ones when an operator of equal or lower
	 * level arrives or the range ends. For 2+3*4 it emits 2 3 4 MULTIPLY ADD. It returns end,
	 * which callers use as the index of the closing parenthesis.
	 */
	private int parse(char[] function, int start, int end) throws ParseException {
		boolean inTerm = false;
		boolean isSum = false;
		boolean isProduct = false;
		boolean isPower = false;
		int sumOp = 0;
		int productOp = 0;
		int powerOp = 0;
		
		int sign;
		for (int i=start; i<end; i++) {
			// An operator counts as binary only after a term; otherwise the else branch reads + or
			// - as a sign and rejects *, / and ^.
			if (inTerm && isOperator(function[i])) {
				// Emitting the higher levels first keeps them bound tighter, and emitting the
				// pending sum makes + and - left-associative: 5-2+1 gives 5 2 SUBTRACT 1 ADD.
				if (function[i]=='+'||function[i]=='-') {
					if (isPower) tokens.add(powerOp);
					if (isProduct) tokens.add(productOp);
					if (isSum) tokens.add(sumOp);	
					isSum = true; 
					isProduct = false;
					isPower = false;
				} else if (function[i]=='*'||function[i]=='/') {
					if (isPower) tokens.add(powerOp); 
					if (isProduct) tokens.add(productOp); 
					isProduct = true;
					isPower = false;
				} else if (function[i] == '^') {
					// A pending power is emitted before the new one, so 2^3^2 becomes 2 3 POWER 2
					// POWER, which is (2^3)^2 = 64.
					if (isPower) tokens.add(powerOp); 
					isPower = true;
				}
				
				// The new operator code is stored only after the emits above, so they write out
				// the previous operator of each level.
				switch (function[i]) {
					case '^': powerOp = MathGlobal.POWER; break;
					case '*': productOp = MathGlobal.MULTIPLY; break;
					case '/': productOp = MathGlobal.DIVIDE; break;
					case '+': sumOp = MathGlobal.ADD; break;
					case '-': sumOp = MathGlobal.SUBTRACT; break;
				}
				inTerm = false;
			} else {
				// Implied multiplication
				if (inTerm) {
					if (isPower) tokens.add(powerOp); 
					if (isProduct) tokens.add(productOp); 
					isProduct = true;
					isPower = false;
					productOp = MathGlobal.MULTIPLY;
				}
				
				sign = 1;
				// The sign becomes a NEGATE emitted after its term, so -2^2 gives 2 NEGATE 2 POWER
				// = 4, and 2*-3 gives 2*(-3).
				if (function[i] == '+') { i++; }
				else if (function[i] == '-') { i++; sign = -1; }
				
				if ((function[i] >= '0' && function[i] <= '9') || function[i] == '.') {	// Constants
					boolean point = false;
					boolean exponent = false;
					char[] num = new char[32];
					int j = 0;
					// A + or - ends the number unless it is followed by e and a digit, so 1.5+e3
					// is read as one constant, kept as 1.5e+3 for the conversion.
					while (i < end && ((function[i] >= '0' && function[i] <= '9') || function[i] == '.' || function[i] == '+' || function[i] == '-')) {
						if (function[i] >= '0' && function[i] <= '9') {
							num[j++] = function[i++]; 
						} else if (function[i] == '.' && !point) {
							num[j++] = function[i++]; 
							point = true;
						} else if ((function[i] == '+' || function[i] == '-') && !exponent && i+2 < end && function[i+1] == 'e' && function[i+2] >= '0' && function[i+2] <= '9') {
							num[j++] = function[i+1]; num[j++] = function[i]; i += 2;
							point = true;
							exponent = true;
						} else {
							break;
						}
					}
					num[j] = 0;
					
					numbers.add(new Double(new String(num)));	tokens.add(MathGlobal.NUMBER);
					// Steps back to the last character of the number so that the loop's own i++
					// lands on the character that ended it.
					i--;
				}
				
				else if (function[i] == '(') {
					// findEnd gives the index of the matching ')' and the recursive call returns
					// it, so the loop resumes just past it; for (u) the inner range holds only u.
					i = parse(function, i+1, findEnd(function, i+1));		 		// (...)
				}
				else if (isToken("sinh(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.SINH);
				}
				else if (isToken("cosh(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.COSH);
				}
				else if (isToken("tanh(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.TANH);
				}
				else if (isToken("sin(", function, i)) {
					// The argument is parsed first and the function token follows it; for sin(u)
					// this gives U SIN.
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.SIN);
				}
				else if (isToken("cos(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.COS);
				}
				else if (isToken("tan(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.TAN);
				}
				else if (isToken("sec(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.SEC);
				}
				else if (isToken("csc(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.CSC);
				}
				else if (isToken("cot(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.COT);
				}
				else if (isToken("asin(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.ASIN);
				}
				else if (isToken("acos(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.ACOS);
				}
				else if (isToken("atan(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.ATAN);
				}
				else if (isToken("ln(", function, i)) {
					i = parse(function, i+3, findEnd(function, i+3));  tokens.add(MathGlobal.LN);
				}
				else if (isToken("log(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.LOG);
				}
				else if (isToken("exp(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.EXP);
				}
				else if (isToken("sqrt(", function, i)) {
					i = parse(function, i+5, findEnd(function, i+5));  tokens.add(MathGlobal.ROOT);
				}
				else if (isToken("abs(", function, i)) {
					i = parse(function, i+4, findEnd(function, i+4));  tokens.add(MathGlobal.ABS);
				}
				else if (function[i] == 'u' || function[i] == 'x') {
					tokens.add(MathGlobal.U);		isFofUV = true;							// u
				}
				else if (function[i] == 'v' || function[i] == 'y') {
					tokens.add(MathGlobal.V);		isFofUV = true;							// v
				}
				else if (function[i] == 't') {
					tokens.add(MathGlobal.T);		isFofT = true;							// t
				}
				else if (isToken("pi", function, i)) {
					// pi is two characters; this i++ together with the loop's own step skips both.
					tokens.add(MathGlobal.PI);		i++;									// pi
				}
				else {
					// Any other character, including a space, is rejected.
					throw new ParseException(text);
				}
				
				if (i == -1) throw new ParseException(text);
				
				if (sign == -1) tokens.add(MathGlobal.NEGATE);	// -a
				inTerm = true;
			}
		}
		
		if (isPower) tokens.add(powerOp); 
		if (isProduct) tokens.add(productOp);
		if (isSum) tokens.add(sumOp);
		
		// A range that ends with an operator, an empty string or empty parentheses has no final
		// term and is rejected.
		if (!inTerm) throw new ParseException(text);
		return end;
	}
	
	// STATIC METHODS
	private static boolean isOperator(char character) {
		return character == '+' || character == '-' || character == '*' || character == '/' || character == '^';
	}
	private static boolean isToken(String token, char[] array, int start) {
		// Returns false rather than reading past the array when the token would run off its end.
		if (token.length() > array.length-start) return false;
		for (int i=0; i<token.length(); i++)
			if (token.charAt(i) != array[i+start] ) return false;
		return true;
	}
	/**
	 * Starts at depth 1 for the '(' already consumed and scans to the end of the whole array, not
	 * of the caller's range; it returns the index of the matching ')' or throws with the full text
	 * when none is found.
	 */
	private static int findEnd(char[] eq, int i) throws ParseException {
		int paren = 1;
		while (paren != 0 && i < eq.length) {
			if (eq[i] == '(') paren++;
			else if (eq[i] == ')') paren--;
			i++;
		}
		if (paren != 0) throw new ParseException(new String(eq));
		return i-1;
	}

}
