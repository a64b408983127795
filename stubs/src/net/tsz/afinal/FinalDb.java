// Stands in for afinal's net.tsz.afinal.FinalDb: a small reflective store on android's SQLite. Each class
// has one table (@Table's name, else the class name with '_' for '.'), one column per field of a plain
// type; the @Id field (else the field "id") is the key, numbered by SQLite when it is a number. Values
// are bound as parameters; the where clauses are the caller's own SQL, as in afinal.
package net.tsz.afinal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

public class FinalDb {
	/**
	 * Fields of other types are not stored; afinal also stores dates, chars, shorts and bytes.
	 */
	private static final List<Class<?>> STORED_TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
			long.class, Long.class, float.class, Float.class, double.class, Double.class, boolean.class, Boolean.class);
	private static final HashMap<String, FinalDb> instances = new HashMap<String, FinalDb>();
	private final SQLiteDatabase db;

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static FinalDb create(Context context) {
		return create(context, "afinal.db");
	}

	// One instance per database file, as afinal keeps one per name.
	public static synchronized FinalDb create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		FinalDb finalDb = instances.get(path);
		if (finalDb == null) {
			finalDb = new FinalDb(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			instances.put(path, finalDb);
		}
		return finalDb;
	}

	public void save(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		try {
			for (Field field : columns(clazz)) {
				if (field.equals(idField(clazz)) && isNumber(field.getType())) {
					continue;
				}
				names.append(names.length() == 0 ? "" : ",").append('"').append(field.getName()).append('"');
				marks.append(marks.length() == 0 ? "?" : ",?");
				values.add(field.get(entity));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		db.execSQL("INSERT INTO \"" + tableName(clazz) + "\" (" + names + ") VALUES (" + marks + ")", values.toArray());
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		checkTable(clazz);
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName(clazz) + "\"" + where(strWhere), null);
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field field : columns(clazz)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, read(cursor, index, field.getType()));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	public void deleteAll(Class<?> clazz) {
		deleteByWhere(clazz, null);
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		checkTable(clazz);
		db.execSQL("DELETE FROM \"" + tableName(clazz) + "\"" + where(strWhere));
	}

	private static String where(String strWhere) {
		return strWhere == null || strWhere.trim().length() == 0 ? "" : " WHERE " + strWhere;
	}

	private void checkTable(Class<?> clazz) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + tableName(clazz) + "\" (");
		Field id = idField(clazz);
		for (Field field : columns(clazz)) {
			sql.append(sql.charAt(sql.length() - 1) == '(' ? "" : ",").append('"').append(field.getName()).append('"');
			if (field.equals(id)) {
				sql.append(isNumber(field.getType()) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
			}
		}
		db.execSQL(sql.append(")").toString());
	}

	private static String tableName(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		return table != null ? table.name() : clazz.getName().replace('.', '_');
	}

	private static Field idField(Class<?> clazz) {
		for (Field field : columns(clazz)) {
			if (field.isAnnotationPresent(Id.class)) {
				return field;
			}
		}
		for (Field field : columns(clazz)) {
			if (field.getName().equals("id") || field.getName().equals("_id")) {
				return field;
			}
		}
		return null;
	}

	private static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !STORED_TYPES.contains(field.getType())) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}
		return fields;
	}

	private static boolean isNumber(Class<?> type) {
		return type == int.class || type == Integer.class || type == long.class || type == Long.class;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		return cursor.getString(index);
	}
}
