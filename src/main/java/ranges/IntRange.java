package ranges;

// The closed range first..last.
public class IntRange {
   private final int first;
   private final int last;

   public IntRange(int first, int last) {
      this.first = first;
      this.last = last;
   }

   public boolean contains(int value) {
      return first <= value && value <= last;
   }

   @Override
   public String toString() {
      return first + ".." + last;
   }
}
