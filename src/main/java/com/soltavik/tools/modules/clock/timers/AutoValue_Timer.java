/*
 * Holds an immutable hour, minute, second, group and label for a Timer. A null group or label is
 * rejected at construction, so equals, hashCode and toString can use them without null checks.
 * hashCode mixes the same five fields that equals compares, so equal timers hash alike.
 */
package com.soltavik.tools.modules.clock.timers;

final class AutoValue_Timer extends Timer {

  private final int hour;
  private final int minute;
  private final int second;
  private final String group;
  private final String label;

  AutoValue_Timer(
      int hour,
      int minute,
      int second,
      String group,
      String label) {
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @Override
  public int hour() {
    return hour;
  }

  @Override
  public int minute() {
    return minute;
  }

  @Override
  public int second() {
    return second;
  }

  @Override
  public String group() {
    return group;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on Timer and reading through its accessors lets an equal Timer of another subclass
    // compare true; only these five values count.
    if (o instanceof Timer) {
      Timer that = (Timer) o;
      return (this.hour == that.hour())
           && (this.minute == that.minute())
           && (this.second == that.second())
           && (this.group.equals(that.group()))
           && (this.label.equals(that.label()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 then XORs in one field, so field order changes the result;
    // int overflow simply wraps.
    h *= 1000003;
    h ^= hour;
    h *= 1000003;
    h ^= minute;
    h *= 1000003;
    h ^= second;
    h *= 1000003;
    h ^= group.hashCode();
    h *= 1000003;
    h ^= label.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Timer{"
         + "hour=" + hour + ", "
         + "minute=" + minute + ", "
         + "second=" + second + ", "
         + "group=" + group + ", "
         + "label=" + label
        + "}";
  }

}
