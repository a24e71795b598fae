/*
 * Stand-in for Realm (io.realm, Realm Java 4.x), which cannot run on the JVM here: see README.md.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * Where a Realm keeps its file and which module's mediator handles its classes.
 */
public class RealmConfiguration {

    private final File realmDirectory;
    private final String realmFileName;
    private final RealmProxyMediator schemaMediator;

    private RealmConfiguration(File realmDirectory, String realmFileName, RealmProxyMediator schemaMediator) {
        this.realmDirectory = realmDirectory;
        this.realmFileName = realmFileName;
        this.schemaMediator = schemaMediator;
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    /**
     * A module's mediator is the generated class named "io.realm." + the module's simple name +
     * "Mediator".
     */
    private static RealmProxyMediator createMediator(Object module) {
        Class<?> moduleClass = module.getClass();
        if (!moduleClass.isAnnotationPresent(RealmModule.class)) {
            throw new IllegalArgumentException(moduleClass.getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
        }
        String mediatorName = "io.realm." + moduleClass.getSimpleName() + "Mediator";
        try {
            Constructor<?> constructor = Class.forName(mediatorName).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RealmException("Could not find " + mediatorName, e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + mediatorName, e);
        }
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private Object module;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * Accepts any name, null or empty included, while Realm throws IllegalArgumentException
         * for a null or empty file name.
         */
        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder modules(Object baseModule) {
            this.module = baseModule;
            return this;
        }

        public RealmConfiguration build() {
            // Realm falls back to its default module of all model classes when none is given, but
            // this stub throws instead.
            if (module == null) {
                throw new IllegalStateException("A module must be given with modules(Object).");
            }
            return new RealmConfiguration(directory, fileName, createMediator(module));
        }
    }
}
