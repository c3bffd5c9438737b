/*
 * Fixed-size stack of doubles whose index wraps modulo capacity, so pushing past capacity
 * overwrites the oldest entry instead of growing.
 */
package com.lantevo.math;

public class Stack {
	private int top;
	private double[] values;
	private int capacity;
	
	public Stack(int capacity) {
		this.capacity = capacity;
		values = new double[capacity];
		top = 0;
	}
	
	public void push(double number) {
		values[top] = number;
		top=(top+1)%capacity;
	}
	public double pop() {
		top=(top+capacity-1)%capacity;
		return values[top];
	}
	public double top() {
		return values[(top+capacity-1)%capacity];
	}
}
