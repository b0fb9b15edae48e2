/*
 * Keeps one instance per class in static maps and fills null @JcInject fields whose declared type
 * exactly matches a registered class. Registration walks up the instance's class chain. Injection
 * walks a target's chain, stopping before Object, and scans each class's eligible fields once,
 * caching the list separately for static and instance contexts. An instance must be registered
 * before injection runs for a field to receive it.
 */
package jc.lib.lang.variable.injection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import jc.lib.collection.map.JcMultiMap;
import jc.lib.lang.reflect.JcUField;

public class JcInjectableRegister {
  private JcInjectableRegister() {

  }

  private static final class InstanceInfo {
    public final Object Instance;
    public final JcEInjectablePriority Priority;
    public InstanceInfo (final Object pInstance, final JcEInjectablePriority pPriority) {
      this.Instance = pInstance;
      this.Priority = pPriority;
    }
  }


  // Separate todo-field caches for instance context and static context
  private static final HashMap<Class<?>, InstanceInfo > sClass2Instance           = new HashMap<>();
  private static final JcMultiMap<Class<?>, Field> sClass2InstanceTodoFields = new JcMultiMap<>();
  private static final JcMultiMap<Class<?>, Field> sClass2StaticTodoFields   = new JcMultiMap<>();


  public static void registerInjectable (final Object pInstance) {
    registerInjectable(pInstance, JcEInjectablePriority.NONE);
  }
  /**
   * Registers under the instance's class and each superclass up to Object. It stops at the first
   * class whose current entry is not outranked, which also leaves every superclass above that
   * class unchanged.
   */
  public static void registerInjectable (final Object pInstance, final JcEInjectablePriority pPriority) {
    if (pInstance == null) return;
    Class<?> cls = pInstance.getClass();
    while (cls != null) {
      final boolean done = tryRegisterClass(cls, pInstance, pPriority);
      if (done == false) break;

      cls = cls.getSuperclass();
    }
  } // public static void registerInjectable (final Object pInstance, final JcEInjectablePriority pPriority)
  private static boolean tryRegisterClass (final Class<?> pClass, final Object pInstance, final  JcEInjectablePriority pPriority) {
    final InstanceInfo previousInstancePair = sClass2Instance.get(pClass);
    if (previousInstancePair != null) {
      // Equal priorities keep the earlier instance: two NONE registrations of String keep the
      // first.
      final boolean doReplace = pPriority.isHigherThan(previousInstancePair.Priority);
      if (doReplace == false) return false;
    }

    sClass2Instance.put(pClass, new InstanceInfo(pInstance, pPriority));
    System.out.println("\tRegistered "+pInstance+" to "+pClass+" with prio "+pPriority);
    return true;
  }

  /**
   * @param pObject
   * @return number of fields fullfilled by injection
   * @throws IllegalAccessException
   * @throws IllegalArgumentException
   */
  public static int injectInstancesInto (final Object pObject) throws IllegalArgumentException, IllegalAccessException {
    if (pObject == null) return 0;
    Class<? extends Object> cls = pObject.getClass();
    int counter = 0;
    // Stops before Object and sums the per-class counts; a null argument has already returned 0.
    while (cls !=  Object.class && cls != null) {
      final int injectedObjectCount = injectInstancesInto (cls, pObject, false);
      counter += injectedObjectCount;
      cls = cls.getSuperclass();
    }
    return counter;
  }

  // injects the fields of a single class, either its static or its instance fields
  private static int injectInstancesInto (final Class<? extends Object> pClass, final Object pObject, final boolean pStaticContext) throws IllegalArgumentException, IllegalAccessException {
    if (pClass == null) return 0;
    // Static and instance field lists for one class are cached apart, so scanning one context
    // never hides the other's fields.
    final JcMultiMap<Class<?>, Field> todoFieldsMap = pStaticContext ? sClass2StaticTodoFields : sClass2InstanceTodoFields;

    Iterable<Field> todoFields = todoFieldsMap.getValues(pClass);
    // On a miss the declared fields are filtered once and stored, so later calls for the class
    // reuse the list.
    if (todoFields == null) {
      // no previous fields to inject erxists, so build list from scratch
      final ArrayList<Field> newTodos = new ArrayList<>();

      // cut out primitive, enum, annotation, synthetic

      final Field[] declaredFields = pClass.getDeclaredFields();
      // Only declared fields are read here; inherited ones are handled when the public callers'
      // loops reach the superclass.
      for (final Field field : declaredFields) {

        // A field's staticness must match the requested context, e.g. a static field is skipped
        // when pStaticContext is false.
        if (JcUField.isStatic(field) != pStaticContext) continue; // skip non matching context

        final Class<?> type = field.getType();
        // These field types are excluded even when the field carries the annotation.
        if (type.isPrimitive()) continue;
        if (type.isEnum()) continue;
        if (type.isAnnotation()) continue;
        if (type.isSynthetic()) continue;

        if (field.isAnnotationPresent(JcInject.class) == false) continue;
        newTodos.add(field); // NO exeption, so add to todo list
      }

      todoFieldsMap.putAll(pClass , newTodos);
      todoFields = newTodos;
    }

    int counter = 0;
    for (final Field field : todoFields) {
      // Matching uses the field's exact declared type. Registration only walks superclasses, so an
      // interface-typed field never matches through it.
      final InstanceInfo valuePair = sClass2Instance.get(field.getType());
      if (valuePair == null) continue; // no instance found for field type

      // Needed for non-public fields; otherwise get and set throw IllegalAccessException.
      field.setAccessible(true);

      // For static fields pObject is null, which Field.get and Field.set ignore. A non-null
      // current value is never overwritten.
      final Object value = field.get(pObject);
      if (value != null) continue; // field already set.

      field.set(pObject, valuePair.Instance);
      ++counter;
    }
    return counter;
  }

  // static only! no obj needed
  public static int injectInstancesIntoClassStatics (final Class<? extends Object> pCls) throws IllegalArgumentException, IllegalAccessException {
    int counter = 0;
    Class<?> cls = pCls;
    // Same walk as injectInstancesInto, but with no object and the static context; a null class
    // returns 0.
    while (cls !=  Object.class && cls != null) {
      final int count = injectInstancesInto (cls, null, true);
      counter += count;
      cls = cls.getSuperclass();
    }
    return counter;
  }



}
