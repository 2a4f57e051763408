package common;

public class EmptyList extends ImmutableList {
   EmptyList() {
      super(new Object[0]);
   }
}
