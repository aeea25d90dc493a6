// Stand-in for LitePal (org.litepal, not served by any registry here): a small replacement of its
// DataSupport over android.database.sqlite. One table per model class (its simple name in lower
// case), one column per non-static, non-transient String or boolean field; values bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DataSupport {

    private static final List<Class<?>> TYPES = Arrays.asList(String.class, boolean.class);
    private static SQLiteDatabase db;
    private static Context dbContext;

    /** Inserts this object as a new row. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (value instanceof Boolean) values.put(field.getName(), (Boolean) value);
                else values.put(field.getName(), (String) value);
            }
        } catch (IllegalAccessException e) {
            // LitePal's save catches failures and returns false; this stub throws instead.
            throw new IllegalStateException(e);
        }
        // The new row id is not written back to the model, unlike LitePal, which records it after
        // saving.
        return open(getClass()).insert(table(getClass()), null, values) > 0;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = open(modelClass).rawQuery("SELECT * FROM " + table(modelClass) + " ORDER BY rowid", null)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (field.getType() == String.class) field.set(model, cursor.getString(i));
                    else field.set(model, cursor.getInt(i) != 0);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** conditions[0] is the WHERE clause with ? marks, the rest its arguments; none updates every row. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return open(modelClass).update(table(modelClass), values, where, args);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Fields stored as columns: declared by the model and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Only String and boolean fields become columns here; LitePal also maps numeric,
                // Date and other basic fields.
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The database of the current application, with the model's table created on first use. */
    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (db == null || !db.isOpen() || dbContext != context) {
            // The database name is fixed here; LitePal takes it from litepal.xml.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            dbContext = context;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass)).append(" (");
        List<Field> fields = fields(modelClass);
        for (int i = 0; i < fields.size(); i++) {
            String column = fields.get(i).getType() == String.class ? "TEXT" : "INTEGER";
            sql.append(i > 0 ? ", " : "").append(fields.get(i).getName()).append(' ').append(column);
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
