// Stand-in for the host IDE platform API.
package com.intellij.util.containers;

import com.intellij.openapi.util.Condition;

import java.util.*;

public record JBIterable<E>(List<E> items) implements Iterable<E> {
  /**
   * Copies into a list at once, unlike the platform's lazy JBIterable, so later source changes are
   * not seen.
   */
  public static <E> JBIterable<E> from(Iterable<? extends E> items) {
    List<E> list = new ArrayList<>();
    items.forEach(list::add);
    return new JBIterable<>(list);
  }

  public JBIterable<E> filter(Condition<? super E> condition) {
    List<E> list = new ArrayList<>();
    for (E e : items) if (condition.value(e)) list.add(e);
    return new JBIterable<>(list);
  }

  @SuppressWarnings("unchecked")
  public <T> JBIterable<T> filter(Class<T> aClass) {
    return (JBIterable<T>)filter(aClass::isInstance);
  }

  public E find(Condition<? super E> condition) {
    return ContainerUtil.find(items, condition);
  }

  @Override
  public Iterator<E> iterator() {
    return items.iterator();
  }
}
