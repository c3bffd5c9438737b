/*
 * Compiles an infix formula once into a flat postfix list of Operator steps, then evaluates it by
 * running those steps in order over one stack. The recursive parse emits a value step for each
 * literal, variable or constant and holds each binary operator back until one of equal or lower
 * precedence, or the end of the level, forces it out, so "1+2*3" becomes 1 2 3 * +. Parentheses,
 * calls and comma-separated arguments recurse on the enclosed range.
 */
package com.lantevo.math;

import java.util.List;
import java.util.Vector;

public class Function {
	/**
	 * Source text after the empty-to-"0" rule; it is passed to each ParseException.
	 */
	private String text;
	private Operator[] operators;
	/**
	 * One stack belongs to each Function, so a single instance must not be evaluated from two
	 * threads at once. It holds as many values as the compiled expression has operators.
	 */
	private Stack stack;
	/**
	 * True only for a one-step program that reads a variable, as for "x" or "(x)"; a lone literal
	 * such as "5" leaves it false.
	 */
	private boolean simple;
	
	public Function(String s) throws ParseException {
		if (s==null || "".equals(s)) s="0";
		text = s;
		simple = false;
		parse(s);
	}
	
	public String getText() {
		return text;
	}
	public boolean isSimple() {
		return simple;
	}
	
	/**
	 * After the last step the formula's value is on top: for "2*3+4", compiled as 2 3 * 4 +, the
	 * stack goes 2, then 2 3, then 6, then 6 4, then 10. A throwing step, such as a zero divisor,
	 * stops the run.
	 */
	public double evaluate(Variables vars) throws NullValueException {
		for (int i=0; i<operators.length; i++)
			operators[i].operate(stack, vars);
		return stack.top();
	}
	
	private void parse(String s) throws ParseException {
		List list = new Vector<Operator>();
		parse(s.toCharArray(), 0, s.length(), list);
		operators = (Operator[]) list.toArray(new Operator[] {});
		stack = new Stack(operators.length);
		
		// Any second step clears the flag, so "x+1" is not simple.
		if (operators.length>1)	simple = false;
	}
	
	/**
	 * Parses c[start, end) at one nesting level and returns end; callers resume at that ')' or
	 * terminator, which their loop increment then steps over.
	 */
	private int parse(char[] c, int start, int end, List list) throws ParseException {
		int i,j,k,l;
		int sign;
			
		//Processing Flags
		boolean processMultiply = false;
		boolean processPower = false;
		boolean processAdd = false;
			
		//Processing Operators
		Operator multiply = null;
		Operator power = null;
		Operator add = null;
					
		// Decides whether '+' or '-' is a sign or a binary operator, and whether a non-operator
		// starts an implicit product.
		boolean afterValue = false;
		
		index:for (i=start; i<end; i++) {
			
			// Flushes the current argument, then parses the rest up to the enclosing ')' as
			// further arguments, so "iif(t,a,b)" yields t a b iif. Outside any call, findEnd
			// throws.
			if (isToken(",", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				
				i = parse(c, i+1, findEnd(c, i+1), list);
				
				continue index;
			}
			else if (isToken("=", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				
				i = parse(c, i+1, findOtherEnd(c, i+1), list)-1;
				list.add(Operators.equal);
				
				continue index;
			}
			else if (isToken(">=", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;				
				i = parse(c, i+2, findOtherEnd(c, i+2), list)-1;
				list.add(Operators.greaterEqual);
				
				continue index;
			}
			else if (isToken(">", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				i = parse(c, i+1, findOtherEnd(c, i+1), list)-1;
				list.add(Operators.greater);
				
				continue index;
			}
			else if (isToken("<=", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				i = parse(c, i+2, findOtherEnd(c, i+2), list)-1;
				list.add(Operators.lesserEqual);
				
				continue index;
			}
			else if (isToken("<", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				i = parse(c, i+1, findOtherEnd(c, i+1), list)-1;
				list.add(Operators.lesser);
				
				continue index;
			}
			else if (isToken("!=", c, i)) {
				if (processPower)	list.add(power);
				if (processMultiply) list.add(multiply);
				if (processAdd)	list.add(add);
				processMultiply = false;
				processPower = false;
				processAdd = false;
				i = parse(c, i+2, findOtherEnd(c, i+2), list)-1;
				list.add(Operators.notEqual);
				
				continue index;
			}
			
			if ( !afterValue || !isOperator(c[i]) ) {
				// two adjacent values multiply implicitly
				if (afterValue) {
					// Flushes power and multiply but not a pending add, so "1+2x" gives 1 2 x * +.
					if (processPower)	list.add(power);
					if (processMultiply) list.add(multiply);
					processMultiply = true;
					processPower = false;
					multiply = Operators.multiply;
				}
				// A sign's negate step follows the operand before any '^', so "-2^2" is (-2)^2 =
				// 4.
				sign = 1;
				if (c[i]=='+') i=i+1;
				else if (c[i]=='-') {
					i=i+1;
					sign = -1;
				}
				// An exponent needs its sign: in "1e3" the 'e' is read as a variable and
				// multiplied in.
				if (c[i]>='0'&&c[i]<='9' || c[i]=='.') {
					j=0;
					k=0;
					l=0;
					char[] s = new char[32];
					// Reads digits, a single '.', and an exponent written as sign then 'e' then
					// digit, e.g. "1.5+e3", kept as "e+" for parseDouble. The 32-char buffer caps
					// the literal length.
					while (i<end && (c[i]>='0'&&c[i]<='9' || c[i]=='.' || c[i]=='+' || c[i]=='-')) {
						if (c[i]>='0'&&c[i]<='9') {
							s[l] = c[i];
							l++;
							i++;
						} else if (c[i]=='.' && j==0) {
							s[l] = c[i];
							l++;
							i++;
							j=1;
						} else if ((c[i]=='+' || c[i]=='-') && k==0 && i+2<end && c[i+1]=='e' && (c[i+2]>='0'&&c[i+2]<='9')) {
							s[l] = c[i+1];
							l++;
							s[l] = c[i];
							l++;
							i+=2;
							j=1;
							k=1;
						} else break;
					}
					// Double.parseDouble trims characters at or below a space, so the NUL padding
					// after the digits is ignored.
					s[l] = 0;
					final double value = Double.parseDouble(new String(s));
					list.add(new Operator() {
						public void operate(Stack stack, Variables vars) {
							stack.push(value);
						}
					});
					// Steps back onto the first unread character, which the loop increment would
					// otherwise skip.
					i--;
				} else if (c[i] == '(') {
					i=parse(c, i+1, findEnd(c, i+1), list);
				}
				else if (isToken("sin(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.sin);
				}
				else if (isToken("cos(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.cos);
				}
				else if (isToken("tan(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.tan);
				}
				else if (isToken("sec(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.sec);
				}
				else if (isToken("csc(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.csc);
				}
				else if (isToken("cot(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.cot);
				}
				else if (isToken("asin(", c, i)) {
					i=parse(c, i+5, findEnd(c, i+5), list);
					list.add(Operators.asin);
				}
				else if (isToken("acos(", c, i)) {
					i=parse(c, i+5, findEnd(c, i+5), list);
					list.add(Operators.acos);
				}
				else if (isToken("atan(", c, i)) {
					i=parse(c, i+5, findEnd(c, i+5), list);
					list.add(Operators.atan);
				}
				else if (isToken("ln(", c, i)) {
					i=parse(c, i+3, findEnd(c, i+3), list);
					list.add(Operators.ln);
				}
				else if (isToken("log(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.log);
				}
				else if (isToken("exp(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.exp);
				}
				else if (isToken("sqrt(", c, i)) {
					i=parse(c, i+5, findEnd(c, i+5), list);
					list.add(Operators.sqrt);
				}
				else if (isToken("abs(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.abs);
				}
				else if (isToken("pi", c, i)) {
					list.add(Operators.pi);
					i++;
				}
				else if (isToken("min(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.min);
				}
				else if (isToken("max(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.max);
				}
				else if (isToken("iif(", c, i)) {
					i=parse(c, i+4, findEnd(c, i+4), list);
					list.add(Operators.iif);
				}
				else if (isToken("round(", c, i)) {
					i=parse(c, i+6, findEnd(c, i+6), list);
					list.add(Operators.round);
				}
				else if (i < c.length && isAlpha(c[i])) {
					StringBuffer sb = new StringBuffer();
					while (i < c.length && isAlpha(c[i])) {
						sb.append(c[i]);
						i++;
					}
					final String name = sb.toString();
					list.add(new Operator() {
						public void operate(Stack stack, Variables vars) throws NullValueException {
							stack.push(vars.get(name));
						}
					});
					simple = true;
					i--;
				}
				else throw new ParseException(text);
				if (i == -1) throw new ParseException(text);
				if (sign == -1) list.add(Operators.negate);
				afterValue = true;
			}
			else if (isOperator(c[i])) {
				if (c[i] == '+' || c[i] == '-') {
					if (processPower)	list.add(power);
					if (processMultiply) list.add(multiply);
					if (processAdd)	list.add(add);
					processAdd = true;
					processPower = false;
					processMultiply = false;
				} else if (c[i] == '*' || c[i] == '/') {
					if (processPower)	list.add(power);
					if (processMultiply) list.add(multiply);
					processMultiply = true;
					processPower = false;
				} else if (c[i] == '^') {
					if (processPower)	list.add(power);
					processPower = true;
				}
				
				switch (c[i]) {
				case '+':
					add = Operators.add;
					break;
				case '-':
					add = Operators.subtract;
					break;
				case '*':
					multiply = Operators.multiply;
					break;
				case '/':
					multiply = Operators.divide;
					break;
				case '^':
					power = Operators.power;
					break;
				}
				afterValue = false;
			}
		}
		if (processPower)	list.add(power);
		if (processMultiply) list.add(multiply);
		if (processAdd)	list.add(add);
		// An empty range or a trailing operator, as in "()" or "2+", leaves no final operand.
		if (!afterValue) throw new ParseException(text);
		return end;
	}
	private static boolean isOperator(char c) {
		return c=='+' || c=='-' || c=='*' || c=='/' || c=='^';
	}
	private static boolean isAlpha(char c) {
		return (c>='A' && c<='Z') || (c>='a' && c<='z');
	}
	private static boolean isToken(String s, char[] c, int start) {
		if (s.length()>c.length-start) return false;
		for (int i=0; i<s.length(); i++) if (s.charAt(i)!=c[i+start]) return false;
		return true;
	}
	/**
	 * Returns the index of the ')' that closes a '(' just before start, e.g. 6 for "(1+(2))" from
	 * 1, and throws if there is none.
	 */
	private static int findEnd(char[] c, int start) throws ParseException {
		int i=start;
		int n=1;
		while (n!=0 && i<c.length) {
			if (c[i]=='(') n++;
			else if (c[i]==')') n--;
			i++;
		}
		if (n!=0) throw new ParseException(new String(c));
		return i-1;
	}
	// stops at a ',', at the closing ')' of the enclosing level, or at the end of the text
	private static int findOtherEnd(char[] c, int start) throws ParseException {
		int i=start;
		int n=1;
		while (i<c.length && ! (c[i]== ',')&&n!=0) {
			if (c[i]=='(') n++;
			else if (c[i]==')') n--;
			i++;
		}
		// Gives the index of the closing ')', or else of the ',' or the text length.
		return n==0 ? i-1 : i;
	}
}
