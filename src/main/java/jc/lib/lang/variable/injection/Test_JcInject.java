/*
 * Exercises the register. main registers a String and a Depp, and the constructor fills its
 * instance fields, then its class's static field, and prints all three. Depp is registered
 * directly because fields match only their exact declared type.
 */
package jc.lib.lang.variable.injection;

class Test_JcInject {

  @JcInject
  static String fuck;

  @JcInject
  String name;

  @JcInject
  Depp du;

  public static class Depp {
    public final String mName;

    public Depp (String pName) {
      this.mName = pName;
    }
  }

  public static void main (final String[] args) throws IllegalArgumentException, IllegalAccessException {
    System.out.println("Test_JcInject.main()");
    JcInjectableRegister.registerInjectable("ficken");
    JcInjectableRegister.registerInjectable(new Depp("saubleeda"));
    System.out.println();

    new Test_JcInject();


  }

  public  Test_JcInject() throws IllegalArgumentException, IllegalAccessException {
    JcInjectableRegister.injectInstancesInto(this);
    // Static fields need this separate pass, since the instance call skips them.
    JcInjectableRegister.injectInstancesIntoClassStatics(getClass());

    System.out.println();
    System.out.println("RESULTS:");
    System.out.println("\tfuck = "+fuck);
    System.out.println("\tname = "+name);
    System.out.println("\tdu = "+du );

  }

}
