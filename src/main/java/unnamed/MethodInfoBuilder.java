/*
 * Collects the reflective members of one type into a MemberInfo.Builder: its no-argument
 * constructor as receiverParam, its other non-synthetic constructors, and its static non-synthetic
 * methods. build runs buildParameters and then buildMethods. Each one pairs members with those of
 * an optional mix-in class by signature and merges the mix-in's declared annotations into the
 * target's; members with no match get only their own annotations. When annotation collection is
 * on, build then drops every member the inherited introspector calls ignorable. buildParameters
 * writes receiverParam and build reads it, so buildParameters must run first.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MethodInfoBuilder extends BaseInfoBuilder {
   private final TypeContext config;
   /**
    * True when annotations were requested or a mix-in was supplied. When false, resolveType and
    * resolveParameterAnnotations return empty builders and build skips the ignorable filtering.
    */
   private final boolean annotationsEnabled;
   /**
    * Info for the zero-argument constructor. It stays null when the type is abstract, has no such
    * constructor, or the introspector marks it ignorable.
    */
   private ConstructorInfo receiverParam;

   /**
    * Merges the constructor's own declared annotations with those of the mix-in constructor when
    * one is given. With collection off, it returns the shared empty builder and reads nothing.
    */
   private AnnotationSetBuilder resolveType(EmptyIterators.ConstructorEntry entry, EmptyIterators.ConstructorEntry ctor0) {
      if (this.annotationsEnabled) {
         AnnotationMap typeAnnotations = this.toAnnotationMap(entry.getDeclaredAnnotations());
         if (ctor0 != null) {
            typeAnnotations = this.addAnnotations(typeAnnotations, ctor0.getDeclaredAnnotations());
         }

         return typeAnnotations.toBuilder();
      } else {
         return BaseInfoBuilder.emptyBuilder();
      }
   }

   /**
    * Passing a mix-in turns annotation collection on, because the mix-in is used only through its
    * annotations. typeContext becomes the context stored in every ConstructorInfo.
    */
   public static MemberInfo.Builder create(Config config, TypeFactory typeFactory, TypeContext typeContext, JavaType forType, Class<?> mixInClass, boolean collectAnnotations) {
      boolean annotationsEnabled = collectAnnotations;
      MethodInfoBuilder builder = new MethodInfoBuilder(config, typeContext, annotationsEnabled | mixInClass != null);
      return builder.build(typeFactory, forType, mixInClass);
   }

   private static boolean isNotSynthetic(Constructor<?> ctor) {
      return !ctor.isSynthetic();
   }

   private List<ClassInfo> buildMethods(TypeFactory typeFactory, JavaType forType, Class<?> mixInClass) {
      Method[] rawMethods = EmptyIterators.declaredMethods(forType.getRawClass());
      List staticMethods = null;

      // Only static, non-synthetic methods are kept. staticMethods stays null until the first one
      // is found, so a type without any returns the shared empty list.
      for(Method rawMethod : rawMethods) {
         if (isStaticNonSynthetic(rawMethod)) {
            if (staticMethods == null) {
               staticMethods = new ArrayList();
            }

            staticMethods.add(rawMethod);
         }
      }

      if (staticMethods == null) {
         return Collections.emptyList();
      } else {
         TypeContext typeCtxt = this.config;
         int mcount = staticMethods.size();
         ArrayList<ClassInfo> methods = new ArrayList(mcount);

         // Null placeholders let mix-in matches be stored at the same index as their target; any
         // null left afterward marks a method still to resolve.
         for(int i = 0; i < mcount; ++i) {
            methods.add((ClassInfo)null);
         }

         if (mixInClass != null) {
            Method[] declaredMethods = mixInClass.getDeclaredMethods();
            MethodSignature[] sigs = null;

            for(Method m : declaredMethods) {
               if (isStaticNonSynthetic(m)) {
                  if (sigs == null) {
                     // Target signatures are built lazily, only once the mix-in has a static
                     // non-synthetic method to compare.
                     sigs = new MethodSignature[mcount];

                     for(int i = 0; i < mcount; ++i) {
                        sigs[i] = new MethodSignature((Method)staticMethods.get(i));
                     }
                  }

                  MethodSignature sig = new MethodSignature(m);

                  for(int i = 0; i < mcount; ++i) {
                     if (sig.equals(sigs[i])) {
                        // A matched method keeps the builder's own type context instead of one
                        // resolved per method. The break stops at the first target with an equal
                        // signature.
                        methods.set(i, this.createMethodInfo((Method)staticMethods.get(i), typeCtxt, m));
                        break;
                     }
                  }
               }
            }
         }

         for(int i = 0; i < mcount; ++i) {
            ClassInfo info = (ClassInfo)methods.get(i);
            if (info == null) {
               Method staticMethod = (Method)staticMethods.get(i);
               // Unmatched methods get a context resolved against forType and are built with no
               // mix-in.
               TypeContext methodType = TypeContextResolver.resolve(staticMethod, forType, typeFactory, typeCtxt);
               methods.set(i, this.createMethodInfo(staticMethod, methodType, (Method)null));
            }
         }

         return methods;
      }
   }

   /**
    * Unlike resolveType, this does not check annotationsEnabled; a null mixInElem adds nothing.
    */
   private final AnnotationSetBuilder resolveMethodType(AnnotatedElement methodElem, AnnotatedElement mixInElem) {
      AnnotationMap typeAnnotations = this.toAnnotationMap(methodElem.getDeclaredAnnotations());
      if (mixInElem != null) {
         typeAnnotations = this.addAnnotations(typeAnnotations, mixInElem.getDeclaredAnnotations());
      }

      return typeAnnotations.toBuilder();
   }

   private static boolean isStaticNonSynthetic(Method m) {
      return Modifier.isStatic(m.getModifiers()) && !m.isSynthetic();
   }

   /**
    * Builds one annotation set per entry of annotations0 and adds annotations1's entry at the same
    * index. annotations1 must be at least as long, which holds when it comes from a
    * signature-matched mix-in. With collection off, it returns the shared empty array whatever the
    * lengths.
    */
   private AnnotationSetBuilder[] resolveParameterAnnotations(Annotation[][] annotations0, Annotation[][] annotations1) {
      if (this.annotationsEnabled) {
         int len = annotations0.length;
         AnnotationSetBuilder[] result = new AnnotationSetBuilder[len];

         for(int i = 0; i < len; ++i) {
            AnnotationMap m = this.addAnnotations(AnnotationMap.emptyMap(), annotations0[i]);
            if (annotations1 != null) {
               m = this.addAnnotations(m, annotations1[i]);
            }

            result[i] = m.toBuilder();
         }

         return result;
      } else {
         return BaseInfoBuilder.EMPTY_BUILDER_ARRAY;
      }
   }

   private List<ConstructorInfo> buildParameters(JavaType forType, Class<?> mixInClass) {
      EmptyIterators.ConstructorEntry defaultCtor = null;
      List ctors = null;
      // Abstract types get no constructors at all, so the result is empty and receiverParam stays
      // null.
      boolean isCreatorBogus = forType.isAbstract();
      if (!isCreatorBogus) {
         EmptyIterators.ConstructorEntry[] rawCtors = EmptyIterators.constructors(forType.getRawClass());

         for(EmptyIterators.ConstructorEntry ctor : rawCtors) {
            if (isNotSynthetic(ctor.getConstructor())) {
               // The zero-parameter constructor is set aside for receiverParam instead of joining
               // the constructors list.
               if (ctor.getParameterCount() == 0) {
                  defaultCtor = ctor;
               } else {
                  if (ctors == null) {
                     ctors = new ArrayList();
                  }

                  ctors.add(ctor);
               }
            }
         }
      }

      List<ConstructorInfo> constructors;
      int ccount;
      // With only a default constructor, ccount is 0 and the immutable empty list is returned at
      // the end; the mix-in and fill loops then touch no index.
      if (ctors == null) {
         constructors = Collections.emptyList();
         if (defaultCtor == null) {
            return constructors;
         }

         ccount = 0;
      } else {
         ccount = ctors.size();
         constructors = new ArrayList(ccount);

         for(int i = 0; i < ccount; ++i) {
            constructors.add((ConstructorInfo)null);
         }
      }

      // Example: a target with constructors (), (int) and (String, int) and a mix-in declaring
      // (String, int). ccount is 2, slot 1 gets the mix-in's annotations, receiverParam is built
      // from () alone at the fallback below, and slot 0 is filled without a mix-in in the last
      // loop.
      if (mixInClass != null) {
         EmptyIterators.ConstructorEntry[] mixInCtors = EmptyIterators.constructors(mixInClass);
         MethodSignature[] sigs = null;

         for(EmptyIterators.ConstructorEntry mixInCtor : mixInCtors) {
            // A zero-argument mix-in constructor is paired with the target's default one. Clearing
            // defaultCtor stops the fallback below from overwriting that result.
            if (mixInCtor.getParameterCount() == 0) {
               if (defaultCtor != null) {
                  this.receiverParam = this.createReceiverParam(defaultCtor, mixInCtor);
                  defaultCtor = null;
               }
            } else if (ctors != null) {
               if (sigs == null) {
                  sigs = new MethodSignature[ccount];

                  for(int i = 0; i < ccount; ++i) {
                     sigs[i] = new MethodSignature(((EmptyIterators.ConstructorEntry)ctors.get(i)).getConstructor());
                  }
               }

               MethodSignature sig = new MethodSignature(mixInCtor.getConstructor());

               for(int i = 0; i < ccount; ++i) {
                  if (sig.equals(sigs[i])) {
                     constructors.set(i, this.createParameter((EmptyIterators.ConstructorEntry)ctors.get(i), mixInCtor));
                     break;
                  }
               }
            }
         }
      }

      if (defaultCtor != null) {
         this.receiverParam = this.createReceiverParam(defaultCtor, (EmptyIterators.ConstructorEntry)null);
      }

      for(int i = 0; i < ccount; ++i) {
         ConstructorInfo constructor = (ConstructorInfo)constructors.get(i);
         if (constructor == null) {
            EmptyIterators.ConstructorEntry ctor = (EmptyIterators.ConstructorEntry)ctors.get(i);
            constructors.set(i, this.createParameter(ctor, (EmptyIterators.ConstructorEntry)null));
         }
      }

      return constructors;
   }

   /**
    * Without an introspector, annotations are skipped and the info gets empty builders sized to
    * the parameter count. With zero parameters, it uses the shared empty array and only
    * constructor-level annotations.
    */
   protected ConstructorInfo createParameter(EmptyIterators.ConstructorEntry entry, EmptyIterators.ConstructorEntry ctor0) {
      int paramCount = entry.getParameterCount();
      if (this.introspector == null) {
         return new ConstructorInfo(this.config, entry.getConstructor(), BaseInfoBuilder.emptyBuilder(), BaseInfoBuilder.emptyBuilderArray(paramCount));
      } else if (paramCount == 0) {
         return new ConstructorInfo(this.config, entry.getConstructor(), this.resolveType(entry, ctor0), BaseInfoBuilder.EMPTY_BUILDER_ARRAY);
      } else {
         Annotation[][] paramAnnotations = entry.getParameterAnnotations();
         int annCount = paramAnnotations.length;
         AnnotationSetBuilder[] paramAnnotationsBuilders = null;
         Annotation[][] mixInParamAnnotations = null;
         // When the annotation array is shorter than the parameter list, it is shifted right so
         // that index i still lines up with parameter i. For example, a member-class constructor
         // with two parameters and one annotation set becomes [EMPTY_ANNOTATIONS, set0]. Mix-in
         // parameter annotations are not merged on this path, and any other mismatch throws
         // IllegalStateException.
         if (paramCount != annCount) {
            // Leading synthetic parameters carry no annotations of their own
            Class currClass = entry.getDeclaringClass();
            if (EmptyIterators.requiresExtraParams(currClass) && paramCount == paramAnnotations.length + 2) {
               Annotation[][] fullAnn = new Annotation[paramAnnotations.length + 2][];
               System.arraycopy(paramAnnotations, 0, fullAnn, 2, paramAnnotations.length);
               paramAnnotationsBuilders = this.resolveParameterAnnotations(fullAnn, (Annotation[][])null);
               paramAnnotations = fullAnn;
            } else if (currClass.isMemberClass() && paramCount == paramAnnotations.length + 1) {
               Annotation[][] fullAnn = new Annotation[paramAnnotations.length + 1][];
               System.arraycopy(paramAnnotations, 0, fullAnn, 1, paramAnnotations.length);
               fullAnn[0] = BaseInfoBuilder.EMPTY_ANNOTATIONS;
               paramAnnotationsBuilders = this.resolveParameterAnnotations(fullAnn, (Annotation[][])null);
               paramAnnotations = fullAnn;
            }

            if (paramAnnotationsBuilders == null) {
               throw new IllegalStateException(String.format("Internal error: constructor for %s has mismatch: %d parameters; %d sets of annotations", entry.getDeclaringClass().getName(), paramCount, paramAnnotations.length));
            }
         } else {
            if (ctor0 != null) {
               mixInParamAnnotations = ctor0.getParameterAnnotations();
            }

            paramAnnotationsBuilders = this.resolveParameterAnnotations(paramAnnotations, mixInParamAnnotations);
         }

         return new ConstructorInfo(this.config, entry.getConstructor(), this.resolveType(entry, ctor0), paramAnnotationsBuilders);
      }
   }

   /**
    * Constructors are built before methods because buildParameters sets receiverParam, which is
    * filtered here.
    */
   MemberInfo.Builder build(TypeFactory typ, JavaType forType, Class<?> mixInClass) {
      List<ConstructorInfo> constructors = this.buildParameters(forType, mixInClass);
      List<ClassInfo> methods = this.buildMethods(typ, forType, mixInClass);
      if (this.annotationsEnabled) {
         if (this.receiverParam != null && this.introspector.isIgnorable(this.receiverParam)) {
            this.receiverParam = null;
         }

         // Both lists are walked from the end, so removing an ignorable entry never shifts one not
         // yet checked. For example, with three constructors where index 1 is ignorable, checking
         // 2, 1, 0 removes index 1 and still visits index 0. Empty lists skip their loop, so the
         // immutable empty lists are never modified.
         int i = constructors.size();

         while(true) {
            --i;
            if (i < 0) {
               i = methods.size();

               while(true) {
                  --i;
                  if (i < 0) {
                     break;
                  }

                  if (this.introspector.isIgnorable(methods.get(i))) {
                     methods.remove(i);
                  }
               }

               return new MemberInfo.Builder(this.receiverParam, constructors, methods);
            }

            if (this.introspector.isIgnorable(constructors.get(i))) {
               constructors.remove(i);
            }
         }
      } else {
         return new MemberInfo.Builder(this.receiverParam, constructors, methods);
      }
   }

   /**
    * Same scheme as createParameter, applied to a method. No introspector gives empty builders per
    * parameter, and no parameters gives the shared empty array. Otherwise the method's and the
    * mix-in's annotations are merged for the method and for each parameter; mixin may be null.
    */
   protected ClassInfo createMethodInfo(Method m, TypeContext ctxt, Method mixin) {
      int paramCount = m.getParameterCount();
      if (this.introspector == null) {
         return new ClassInfo(ctxt, m, BaseInfoBuilder.emptyBuilder(), BaseInfoBuilder.emptyBuilderArray(paramCount));
      } else if (paramCount == 0) {
         return new ClassInfo(ctxt, m, this.resolveMethodType(m, mixin), BaseInfoBuilder.EMPTY_BUILDER_ARRAY);
      } else {
         AnnotationSetBuilder typeAnnotations = this.resolveMethodType(m, mixin);
         AnnotationSetBuilder[] paramAnnotations = this.resolveParameterAnnotations(m.getParameterAnnotations(), mixin == null ? null : mixin.getParameterAnnotations());
         return new ClassInfo(ctxt, m, typeAnnotations, paramAnnotations);
      }
   }

   /**
    * Info for a zero-argument constructor: only constructor-level annotations, merged with the
    * mix-in's when ctor0 is given, plus the shared empty parameter array.
    */
   protected ConstructorInfo createReceiverParam(EmptyIterators.ConstructorEntry entry, EmptyIterators.ConstructorEntry ctor0) {
      return new ConstructorInfo(this.config, entry.getConstructor(), this.resolveType(entry, ctor0), BaseInfoBuilder.EMPTY_BUILDER_ARRAY);
   }

   /**
    * config goes to the base class; config0 is the TypeContext later passed to every
    * ConstructorInfo.
    */
   MethodInfoBuilder(Config config, TypeContext config0, boolean annotationsEnabled) {
      super(config);
      this.config = config0;
      this.annotationsEnabled = annotationsEnabled;
   }
}
