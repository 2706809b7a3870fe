package app.options;

/**
 * Represents integer options as a scalar property.
 */
public class IntOptionItem extends OptionItem {

   /**
    * Option item attribute describing the minimum value allowed
    *   
    */
   public static final String MIN_VALUE_KEY = "IntOptionItem.minValue";
   
   /**
    * Option item attribute describing the maximum value allowed
    *   
    */
   public static final String MAX_VALUE_KEY = "IntOptionItem.maxValue";
   
   /**
    * Option item attribute declaring this option item as unsigned.
    *    
    */
   public static final String UNSIGNED_KEY = "IntOptionItem.unsigned";
   
   /**
    * Only meaningful when ranged is true; the two-argument constructors leave both at zero.
    */
   protected int minValue, maxValue;
   
   protected boolean ranged;

   /**
     * Constructs an IntOptionItem for a given name.
     *
     * @param name the name of the item
     * @param value the value of the item
     */
    public IntOptionItem(String name, Integer value) {
        // The base class stores the value; the value type is then fixed to the primitive int
        // class.
        super(name, value);
        this.setValueType(int.class);
        ranged = false;
    }

   /**
    * Constructs an IntOption for a given name.
    *
    * @param name the name of the option
    * @param value the value of the option
    */
   public IntOptionItem(String name, int value)
   {
      this(name, new Integer(value));
   }

   /**
    * Constructs a ranged IntOption for a given name.
    *
    * @param name the name of the option
    * @param value the value of the option
    * @param min the minimum value of the option
    * @param max the maximum value of the option
    */
   public IntOptionItem(String name, int value, int min, int max)
   {
      // Range bounds are kept both in fields and as item attributes, because slider bindings read
      // the bounds from the attributes.
      this(name, new Integer(value));
      minValue = min;
      maxValue = max;
      ranged = true;
      this.setAttribute(MIN_VALUE_KEY, new Integer(minValue));
      this.setAttribute(MAX_VALUE_KEY, new Integer(maxValue));
   }

   public String getTypeName() {
      return "Int";
   }

   /**
    * Set the value of this IntOption.
    *
    * @param newValue optional {@code Integer} instance
    * @throws IllegalArgumentException if the item value is not an
    *        instance of {@code Integer}
    */
   public void setValue(Object newValue) {
        // Null is accepted here, but getValue would then throw a NullPointerException when it
        // unboxes the value.
        if(newValue instanceof Integer || newValue == null) {
           super.setValue(newValue);
        } else {
            throw new IllegalArgumentException(
                    "argument type mismatch") ;
        }
    }

   /**
    * Assumes the stored value is an Integer; setValue only admits Integer or null.
    */
   int getValue() {
      return ((Integer) value).intValue();
   }
   
   boolean isRanged() {
      return ranged;
   }

   int getMinValue() {
      return minValue;
   }

   int getMaxValue() {
      return maxValue;
   }
}
