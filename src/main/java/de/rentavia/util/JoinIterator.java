package de.rentavia.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class JoinIterator implements Iterator {
	private Iterator[] iterators;
	private int current;

	public JoinIterator(Iterator[] iterators) {
		this.iterators = iterators;
		current = 0;
	}

	public boolean hasNext() {
		if (current >= iterators.length)
			return false;
		
		// Skips exhausted and null iterators; next() calls it itself, remove() relies on it
		// having moved current to an iterator that still has elements.
		for (;;) {
			if (iterators[current] != null) {
				if (iterators[current].hasNext())
					return true;
			}

			current++;
			if (current >= iterators.length)
				return false;
		}
	}

	public Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		return iterators[current].next();

	}

	public void remove() {
		iterators[current].remove();
	}
}
