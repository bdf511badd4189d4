/*
 * Stand-in for the maker's native map engine library inetimp (JNI; not available), loaded by the child
 * JVMs inet.server.geom.GiMapServer. Built by Maven (pom.xml, exec of gcc) into target/libinetimp.so.
 * loadModule(path, module) takes path as the engine's directory (the module name is only kept);
 * connect(link) reads the map file named by the connect string (relative to that directory), one
 * object a line, '#' lines are comments:
 *   type code id name x y [x y ...]      (type as inet.server.gigraphics.EdiType, name without spaces)
 * getObjects returns the objects of the asked type and codes whose bounding box meets a boundary; a set
 * flag of inet.common.geom.RectExt2D (S 1, N 2, W 4, E 8) keeps only boxes strictly inside that side.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

typedef struct { int type, n; char code[64], id[64], name[256]; double *xy, x1, y1, x2, y2; } Obj;
typedef struct { int count; Obj *objs; } Map;

static char *engineDir = NULL;

static void fail(JNIEnv *env, const char *msg, const char *arg) {
	char text[4500];
	snprintf(text, sizeof text, "%s%s", msg, arg);
	(*env)->ThrowNew(env, (*env)->FindClass(env, "inet/eservice/extimp/NativeException"), text);
}

JNIEXPORT jlong JNICALL Java_inet_server_gigraphics_GIPool_loadModule(JNIEnv *env, jclass cls, jstring path, jstring module) {
	struct stat st;
	if (path == NULL) { fail(env, "Brak katalogu silnika mapy", ""); return 0; }
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	char *dir = strdup(p);
	(*env)->ReleaseStringUTFChars(env, path, p);
	if (stat(dir, &st) != 0 || !S_ISDIR(st.st_mode)) { fail(env, "Brak katalogu silnika mapy: ", dir); free(dir); return 0; }
	free(engineDir);
	engineDir = dir;
	return (jlong)(intptr_t)dir;
}

JNIEXPORT void JNICALL Java_inet_server_gigraphics_GIPool_unloadModule(JNIEnv *env, jclass cls, jlong handle) {
	if (handle == 0 || (char *)(intptr_t)handle != engineDir) { fail(env, "Nieznany moduł silnika mapy", ""); return; }
	free(engineDir);
	engineDir = NULL;
}

JNIEXPORT jlong JNICALL Java_inet_server_gigraphics_GIConnection_connect(JNIEnv *env, jobject self, jstring link) {
	char file[4200], line[16384];
	if (link == NULL) { fail(env, "Brak pliku mapy", ""); return 0; }
	const char *l = (*env)->GetStringUTFChars(env, link, NULL);
	if (l[0] == '/' || engineDir == NULL) snprintf(file, sizeof file, "%s", l);
	else snprintf(file, sizeof file, "%s/%s", engineDir, l);
	(*env)->ReleaseStringUTFChars(env, link, l);
	FILE *in = fopen(file, "r");
	if (in == NULL) { fail(env, "Nie można otworzyć pliku mapy: ", file); return 0; }
	Map *map = calloc(1, sizeof(Map));
	while (fgets(line, sizeof line, in)) {
		Obj o; int used;
		memset(&o, 0, sizeof o);
		if (line[0] == '#' || sscanf(line, "%d %63s %63s %255s%n", &o.type, o.code, o.id, o.name, &used) != 4) continue;
		for (char *s = line + used, *end;; s = end) {
			double v = strtod(s, &end);
			if (end == s) break;
			o.xy = realloc(o.xy, (o.n + 1) * sizeof(double));
			o.xy[o.n++] = v;
		}
		o.n /= 2;
		if (o.n == 0) { free(o.xy); continue; }
		o.x1 = o.x2 = o.xy[0]; o.y1 = o.y2 = o.xy[1];
		for (int i = 1; i < o.n; i++) {
			double x = o.xy[2 * i], y = o.xy[2 * i + 1];
			if (x < o.x1) o.x1 = x;
			if (x > o.x2) o.x2 = x;
			if (y < o.y1) o.y1 = y;
			if (y > o.y2) o.y2 = y;
		}
		map->objs = realloc(map->objs, (map->count + 1) * sizeof(Obj));
		map->objs[map->count++] = o;
	}
	fclose(in);
	return (jlong)(intptr_t)map;
}

JNIEXPORT void JNICALL Java_inet_server_gigraphics_GIConnection_disconnect(JNIEnv *env, jobject self, jlong pointer) {
	Map *map = (Map *)(intptr_t)pointer;
	if (map == NULL) { fail(env, "Brak połączenia z mapą", ""); return; }
	for (int i = 0; i < map->count; i++) free(map->objs[i].xy);
	free(map->objs);
	free(map);
}

/* Whether the object's box meets the boundary and lies strictly inside each flagged side. */
static int meets(JNIEnv *env, Obj *o, jobject b) {
	jclass cls = (*env)->GetObjectClass(env, b);
	double xMin = (*env)->GetDoubleField(env, b, (*env)->GetFieldID(env, cls, "xMin", "D"));
	double yMin = (*env)->GetDoubleField(env, b, (*env)->GetFieldID(env, cls, "yMin", "D"));
	double xMax = (*env)->GetDoubleField(env, b, (*env)->GetFieldID(env, cls, "xMax", "D"));
	double yMax = (*env)->GetDoubleField(env, b, (*env)->GetFieldID(env, cls, "yMax", "D"));
	int flag = (*env)->GetByteField(env, b, (*env)->GetFieldID(env, cls, "flag", "B"));
	(*env)->DeleteLocalRef(env, cls);
	if (o->x1 > xMax || o->x2 < xMin || o->y1 > yMax || o->y2 < yMin) return 0;
	return !((flag & 1) && o->y1 <= yMin) && !((flag & 2) && o->y2 >= yMax)
		&& !((flag & 4) && o->x1 <= xMin) && !((flag & 8) && o->x2 >= xMax);
}

static int asked(JNIEnv *env, Obj *o, jobjectArray codes) {
	jsize n = codes == NULL ? 0 : (*env)->GetArrayLength(env, codes);
	for (jsize i = 0; i < n; i++) {
		jstring code = (*env)->GetObjectArrayElement(env, codes, i);
		const char *c = (*env)->GetStringUTFChars(env, code, NULL);
		int same = strcmp(c, o->code) == 0;
		(*env)->ReleaseStringUTFChars(env, code, c);
		(*env)->DeleteLocalRef(env, code);
		if (same) return 1;
	}
	return 0;
}

JNIEXPORT jobjectArray JNICALL Java_inet_server_gigraphics_GIFunctions_getObjects(JNIEnv *env, jobject self,
		jstring configName, jint type, jobjectArray codes, jobjectArray boundaries, jlong pointer) {
	Map *map = (Map *)(intptr_t)pointer;
	if (map == NULL) { fail(env, "Brak połączenia z mapą", ""); return NULL; }
	int *found = malloc((map->count + 1) * sizeof(int)), count = 0;
	jsize nb = boundaries == NULL ? 0 : (*env)->GetArrayLength(env, boundaries);
	for (int i = 0; i < map->count; i++) {
		Obj *o = &map->objs[i];
		if (o->type != type || !asked(env, o, codes)) continue;
		for (jsize j = 0; j < nb; j++) {
			jobject b = (*env)->GetObjectArrayElement(env, boundaries, j);
			int m = meets(env, o, b);
			(*env)->DeleteLocalRef(env, b);
			if (m) { found[count++] = i; break; }
		}
	}
	jclass objCls = (*env)->FindClass(env, "inet/eservice/impexp/GeoInfoObject");
	jclass ptCls = (*env)->FindClass(env, "java/awt/geom/Point2D$Double");
	jclass strCls = (*env)->FindClass(env, "java/lang/String");
	jmethodID objNew = (*env)->GetMethodID(env, objCls, "<init>", "()V");
	jmethodID ptNew = (*env)->GetMethodID(env, ptCls, "<init>", "(DD)V");
	jfieldID fType = (*env)->GetFieldID(env, objCls, "type", "I");
	jfieldID fCode = (*env)->GetFieldID(env, objCls, "codeName", "Ljava/lang/String;");
	jfieldID fVertices = (*env)->GetFieldID(env, objCls, "vertices", "[Ljava/awt/geom/Point2D$Double;");
	jfieldID fId = (*env)->GetFieldID(env, objCls, "externalId", "Ljava/lang/String;");
	jfieldID fNames = (*env)->GetFieldID(env, objCls, "attrNames", "[Ljava/lang/String;");
	jfieldID fValues = (*env)->GetFieldID(env, objCls, "attrValues", "[Ljava/lang/String;");
	jobjectArray result = (*env)->NewObjectArray(env, count, objCls, NULL);
	for (int k = 0; k < count; k++) {
		Obj *o = &map->objs[found[k]];
		(*env)->PushLocalFrame(env, 16);
		jobject obj = (*env)->NewObject(env, objCls, objNew);
		jobjectArray vertices = (*env)->NewObjectArray(env, o->n, ptCls, NULL);
		for (int i = 0; i < o->n; i++) {
			jobject pt = (*env)->NewObject(env, ptCls, ptNew, o->xy[2 * i], o->xy[2 * i + 1]);
			(*env)->SetObjectArrayElement(env, vertices, i, pt);
			(*env)->DeleteLocalRef(env, pt);
		}
		jobjectArray names = (*env)->NewObjectArray(env, 1, strCls, (*env)->NewStringUTF(env, "_name"));
		jobjectArray values = (*env)->NewObjectArray(env, 1, strCls, (*env)->NewStringUTF(env, o->name));
		(*env)->SetIntField(env, obj, fType, o->type);
		(*env)->SetObjectField(env, obj, fCode, (*env)->NewStringUTF(env, o->code));
		(*env)->SetObjectField(env, obj, fVertices, vertices);
		(*env)->SetObjectField(env, obj, fId, (*env)->NewStringUTF(env, o->id));
		(*env)->SetObjectField(env, obj, fNames, names);
		(*env)->SetObjectField(env, obj, fValues, values);
		(*env)->SetObjectArrayElement(env, result, k, obj);
		(*env)->PopLocalFrame(env, NULL);
	}
	free(found);
	return result;
}
