/*
 * Stand-in for the GT668 board and its native library JNIGT668: a simulated board, held in
 * memory, behind the native methods of GT668Slr. It is not a driver and touches no device.
 *
 * One board, index 0. Every setting is kept as it is given and read back as it was kept. The
 * inputs are periodic signals: A 1 ms, B 2 ms, ARM 1 s (a 1PPS reference), CLK 100 ns and Aux
 * 1 ms; the k-th tag of a channel lies k x (skip + 1) x period x prescale seconds after T0.
 * While the board is not initialized, every call but the lifecycle and error calls is refused
 * with error 1.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define SLR(type, name) JNIEXPORT type JNICALL Java_com_garridex_driver_gt668_core_GT668Slr_##name
#define DATA "com/garridex/driver/gt668/data/"
#define E(name) "Lcom/garridex/driver/gt668/data/constants/" name ";"
#define NAME 32
#define SERIAL_NUMBER 668001

enum { ERR_NONE, ERR_NOT_INITIALIZED, ERR_ARGUMENT, ERR_NOT_RUNNING };

static const char *signals[] = { "GT_SIG_A", "GT_SIG_B", "GT_SIG_ARM", "GT_SIG_CLK" };

struct input {
	char coupling[NAME], impedance[NAME], prescale[NAME], thresholdMode[NAME];
	double threshold;
};

struct channel {
	jboolean enable;
	char input[NAME], armSource[NAME], armPolarity[NAME];
	int skip, gate;
	long count;
};

struct output {
	char source[NAME], polarity[NAME];
	double start, period;
};

static struct {
	int initialized, running, number, error;
	struct input in[4];
	struct channel ch[2];
	char reference[NAME], blockArmSource[NAME], blockArmPolarity[NAME], armAuxOut[NAME];
	jboolean reference5MHz, referenceAuxOut, t0Arm, t0Rel, memoryWrap, blockArmLevel;
	int baseSeconds, realTimeSet, realTime;
	double t0, realTimeSetAt;
	struct output out[2];
} b;

static int enumerated;

static double now(void) {
	struct timespec ts;
	clock_gettime(CLOCK_REALTIME, &ts);
	return ts.tv_sec + ts.tv_nsec / 1e9;
}

static jboolean fail(int code) {
	b.error = code;
	return JNI_FALSE;
}

static jboolean ready(void) {
	return b.initialized ? JNI_TRUE : fail(ERR_NOT_INITIALIZED);
}

static jboolean running(void) {
	return !ready() ? JNI_FALSE : b.running ? JNI_TRUE : fail(ERR_NOT_RUNNING);
}

static struct channel *channel(int c) {
	if (!ready()) return NULL;
	if (c == 0 || c == 1) return &b.ch[c];
	fail(ERR_ARGUMENT);
	return NULL;
}

static jboolean keep(JNIEnv *env, char *dst, jstring value) {
	const char *s = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(dst, NAME, "%s", s);
	(*env)->ReleaseStringUTFChars(env, value, s);
	return JNI_TRUE;
}

static struct input *input(JNIEnv *env, jstring signal) {
	char name[NAME];
	int i;
	if (!ready()) return NULL;
	keep(env, name, signal);
	for (i = 0; i < 4; i++) {
		if (!strcmp(name, signals[i])) return &b.in[i];
	}
	fail(ERR_ARGUMENT);
	return NULL;
}

/* The constant of a data.constants enum, by its static valueOf and the kept name. */
static jobject enumOf(JNIEnv *env, const char *type, const char *name) {
	char cls[128], sig[160];
	snprintf(cls, sizeof cls, "com/garridex/driver/gt668/data/constants/%s", type);
	snprintf(sig, sizeof sig, "(Ljava/lang/String;)L%s;", cls);
	jclass k = (*env)->FindClass(env, cls);
	return (*env)->CallStaticObjectMethod(env, k, (*env)->GetStaticMethodID(env, k, "valueOf", sig),
			(*env)->NewStringUTF(env, name));
}

/* A data set, built by the constructor of the given signature. */
static jobject newSet(JNIEnv *env, const char *cls, const char *sig, ...) {
	va_list args;
	jclass k = (*env)->FindClass(env, cls);
	va_start(args, sig);
	jobject o = (*env)->NewObjectV(env, k, (*env)->GetMethodID(env, k, "<init>", sig), args);
	va_end(args);
	return o;
}

static jdoubleArray doubles(JNIEnv *env, const double *v, int n) {
	jdoubleArray a = (*env)->NewDoubleArray(env, n);
	(*env)->SetDoubleArrayRegion(env, a, 0, n, v);
	return a;
}

static int divisor(const char *prescale) {
	return strcmp(prescale, "GT_DIV_AUTO") ? atoi(prescale + strlen("GT_DIV_")) : 1;
}

/* Seconds between two tags of a channel: its input's period, prescale and skip. */
static double tagSpacing(struct channel *c) {
	double period = 1e-3;
	int signal = -1;
	if (!strncmp(c->input, "GT_CHA", 6)) {
		signal = 0;
	} else if (!strncmp(c->input, "GT_CHB", 6)) {
		period = 2e-3;
		signal = 1;
	} else if (!strncmp(c->input, "GT_ARM", 6)) {
		period = 1.0;
		signal = 2;
	} else if (!strcmp(c->input, "GT_CLOCK")) {
		period = 100e-9;
		signal = 3;
	}
	return (c->skip + 1) * period * (signal < 0 ? 1 : divisor(b.in[signal].prescale));
}

/* The next n tags of channel c, in seconds after T0; none for a disabled channel. */
static int nextTags(int c, int n, double **tags) {
	struct channel *ch = &b.ch[c];
	int i, count = ch->enable && n > 0 ? n : 0;
	*tags = malloc(sizeof(double) * (count + 1));
	for (i = 0; i < count; i++) {
		(*tags)[i] = ++ch->count * tagSpacing(ch);
	}
	return count;
}

static void defaults(int resetReference) {
	int i;
	for (i = 0; i < 4; i++) {
		strcpy(b.in[i].coupling, "GT_CPL_DC");
		strcpy(b.in[i].impedance, "GT_IMP_LO");
		strcpy(b.in[i].prescale, "GT_DIV_1");
		strcpy(b.in[i].thresholdMode, "GT_THR_PERCENTS");
		b.in[i].threshold = 50.0;
	}
	for (i = 0; i < 2; i++) {
		b.ch[i].enable = JNI_TRUE;
		strcpy(b.ch[i].input, i ? "GT_CHB_POS" : "GT_CHA_POS");
		b.ch[i].skip = 0;
		strcpy(b.ch[i].armSource, "GT_TA_IMM");
		strcpy(b.ch[i].armPolarity, "GT_POL_POS");
		b.ch[i].gate = 0;
	}
	if (resetReference) {
		strcpy(b.reference, "GT_REF_INTERNAL");
		b.reference5MHz = b.referenceAuxOut = JNI_FALSE;
	}
	b.t0Arm = b.t0Rel = b.memoryWrap = JNI_FALSE;
	strcpy(b.blockArmSource, "GT_BA_OFF");
	strcpy(b.blockArmPolarity, "GT_POL_POS");
	b.blockArmLevel = JNI_FALSE;
	strcpy(b.armAuxOut, "GT_AUX_OUT_OFF");
	b.baseSeconds = 0;
}

/* Board lifecycle */

SLR(jint, enumerateBoardC)(JNIEnv *env, jobject self, jboolean reset) {
	if (reset) enumerated = 0;
	return enumerated++ ? -1 : 0;
}

SLR(jboolean, initializeC)(JNIEnv *env, jobject self, jint board) {
	if (board != 0) return fail(ERR_NOT_INITIALIZED);
	b.initialized = 1;
	b.running = 0;
	b.error = ERR_NONE;
	defaults(1);
	return JNI_TRUE;
}

SLR(jboolean, isInitializedC)(JNIEnv *env, jobject self, jint board) {
	return board == 0 && b.initialized;
}

SLR(jboolean, selectC)(JNIEnv *env, jobject self, jint board) {
	return board == 0 ? ready() : fail(ERR_NOT_INITIALIZED);
}

SLR(jboolean, boardNumberC)(JNIEnv *env, jobject self, jint board, jint number) {
	if (board != 0 || !ready()) return fail(ERR_NOT_INITIALIZED);
	b.number = number;
	return JNI_TRUE;
}

SLR(jint, getSerialNumberC)(JNIEnv *env, jobject self) {
	return ready() ? SERIAL_NUMBER : 0;
}

SLR(void, initDefaultC)(JNIEnv *env, jobject self, jboolean resetReference) {
	if (ready()) defaults(resetReference);
}

SLR(jboolean, selfCalC)(JNIEnv *env, jobject self) {
	return ready();
}

SLR(void, closeC)(JNIEnv *env, jobject self) {
	b.initialized = b.running = 0;
}

/* Errors */

SLR(jint, getErrorC)(JNIEnv *env, jobject self) {
	return b.error;
}

SLR(jstring, getErrorMessageC)(JNIEnv *env, jobject self, jint code) {
	static const char *messages[] = { "No error", "Board not initialized", "Invalid argument",
			"Measurements not started" };
	return (*env)->NewStringUTF(env, code >= 0 && code < 4 ? messages[code] : "Unknown error");
}

/* Input settings, per signal */

SLR(jboolean, setInputCouplingC)(JNIEnv *env, jobject self, jstring signal, jstring coupling) {
	struct input *in = input(env, signal);
	return in ? keep(env, in->coupling, coupling) : JNI_FALSE;
}

SLR(jobject, getInputCouplingC)(JNIEnv *env, jobject self, jstring signal) {
	struct input *in = input(env, signal);
	return in ? enumOf(env, "Coupling", in->coupling) : NULL;
}

SLR(jboolean, setInputImpedanceC)(JNIEnv *env, jobject self, jstring signal, jstring impedance) {
	struct input *in = input(env, signal);
	return in ? keep(env, in->impedance, impedance) : JNI_FALSE;
}

SLR(jobject, getInputImpedanceC)(JNIEnv *env, jobject self, jstring signal) {
	struct input *in = input(env, signal);
	return in ? enumOf(env, "Impedance", in->impedance) : NULL;
}

SLR(jboolean, setInputPrescaleC)(JNIEnv *env, jobject self, jstring signal, jstring prescale) {
	struct input *in = input(env, signal);
	return in ? keep(env, in->prescale, prescale) : JNI_FALSE;
}

SLR(jobject, getInputPrescaleC)(JNIEnv *env, jobject self, jstring signal) {
	struct input *in = input(env, signal);
	return in ? enumOf(env, "Prescale", in->prescale) : NULL;
}

SLR(jobject, autoPrescaleC)(JNIEnv *env, jobject self, jint minTime) {
	int d = 1;
	if (!ready()) return NULL;
	while (d < 1024 && d * 1000 < minTime) d *= 2;
	snprintf(b.in[0].prescale, NAME, "GT_DIV_%d", d);
	return enumOf(env, "Prescale", b.in[0].prescale);
}

SLR(jint, getTotalPrescaleC)(JNIEnv *env, jobject self, jint source) {
	if (!ready()) return 0;
	return source >= 0 && source < 4 ? divisor(b.in[source].prescale) : fail(ERR_ARGUMENT);
}

SLR(jboolean, setInputThresholdC)(JNIEnv *env, jobject self, jstring signal, jstring mode, jdouble value) {
	struct input *in = input(env, signal);
	if (!in) return JNI_FALSE;
	in->threshold = value;
	return keep(env, in->thresholdMode, mode);
}

SLR(jobject, getInputThresholdC)(JNIEnv *env, jobject self, jstring signal) {
	struct input *in = input(env, signal);
	return in ? newSet(env, DATA "ThresholdSet", "(" E("ThresholdMode") "D)V",
			enumOf(env, "ThresholdMode", in->thresholdMode), in->threshold) : NULL;
}

SLR(jobject, measureAmplitudeC)(JNIEnv *env, jobject self, jstring signal, jdouble level) {
	struct input *in = input(env, signal);
	if (!in) return NULL;
	double a = strcmp(in->impedance, "GT_IMP_HI") ? 0.5 : 1.0;
	return newSet(env, DATA "AmplitudeSet", "(DD)V", a, -a);
}

/* Channel settings */

SLR(jboolean, setMeasEnableC)(JNIEnv *env, jobject self, jint c, jboolean enable) {
	struct channel *ch = channel(c);
	if (!ch) return JNI_FALSE;
	ch->enable = enable;
	return JNI_TRUE;
}

SLR(jboolean, getMeasEnableC)(JNIEnv *env, jobject self, jint c) {
	struct channel *ch = channel(c);
	return ch ? ch->enable : JNI_FALSE;
}

SLR(jboolean, setMeasInputC)(JNIEnv *env, jobject self, jint c, jstring input) {
	struct channel *ch = channel(c);
	return ch ? keep(env, ch->input, input) : JNI_FALSE;
}

SLR(jobject, getMeasInputC)(JNIEnv *env, jobject self, jint c) {
	struct channel *ch = channel(c);
	return ch ? enumOf(env, "InputSel", ch->input) : NULL;
}

SLR(jboolean, setMeasSkipC)(JNIEnv *env, jobject self, jint c, jint skip) {
	struct channel *ch = channel(c);
	if (!ch) return JNI_FALSE;
	ch->skip = skip;
	return JNI_TRUE;
}

SLR(jint, getMeasSkipC)(JNIEnv *env, jobject self, jint c) {
	struct channel *ch = channel(c);
	return ch ? ch->skip : 0;
}

SLR(jboolean, setMeasTagArmC)(JNIEnv *env, jobject self, jint c, jstring source, jstring polarity) {
	struct channel *ch = channel(c);
	if (!ch) return JNI_FALSE;
	keep(env, ch->armSource, source);
	return keep(env, ch->armPolarity, polarity);
}

SLR(jobject, getMeasTagArmC)(JNIEnv *env, jobject self, jint c) {
	struct channel *ch = channel(c);
	return ch ? newSet(env, DATA "MeasTagArmSet", "(" E("TagArmSrc") E("Polarity") "I)V",
			enumOf(env, "TagArmSrc", ch->armSource), enumOf(env, "Polarity", ch->armPolarity), c) : NULL;
}

SLR(jboolean, setMeasGateC)(JNIEnv *env, jobject self, jint c, jint gate) {
	struct channel *ch = channel(c);
	if (!ch) return JNI_FALSE;
	ch->gate = gate;
	return JNI_TRUE;
}

SLR(jint, getMeasGateC)(JNIEnv *env, jobject self, jint c) {
	struct channel *ch = channel(c);
	return ch ? ch->gate : 0;
}

/* Board settings */

SLR(jboolean, setReferenceClockC)(JNIEnv *env, jobject self, jstring source, jboolean is5MHz, jboolean auxOut) {
	if (!ready()) return JNI_FALSE;
	b.reference5MHz = is5MHz;
	b.referenceAuxOut = auxOut;
	return keep(env, b.reference, source);
}

SLR(jobject, getReferenceClockC)(JNIEnv *env, jobject self) {
	return ready() ? newSet(env, DATA "ReferenceClockSet", "(" E("RefClkSrc") "ZZ)V",
			enumOf(env, "RefClkSrc", b.reference), b.reference5MHz, b.referenceAuxOut) : NULL;
}

SLR(jboolean, setT0ModeC)(JNIEnv *env, jobject self, jboolean arm, jboolean rel) {
	if (!ready()) return JNI_FALSE;
	b.t0Arm = arm;
	b.t0Rel = rel;
	return JNI_TRUE;
}

SLR(jobject, getT0ModeC)(JNIEnv *env, jobject self) {
	return ready() ? newSet(env, DATA "T0ModeSet", "(ZZ)V", b.t0Arm, b.t0Rel) : NULL;
}

SLR(jboolean, setMemoryWrapModeC)(JNIEnv *env, jobject self, jboolean wrap) {
	if (!ready()) return JNI_FALSE;
	b.memoryWrap = wrap;
	return JNI_TRUE;
}

SLR(jboolean, getMemoryWrapModeC)(JNIEnv *env, jobject self) {
	return ready() ? b.memoryWrap : JNI_FALSE;
}

SLR(jboolean, setBlockArmC)(JNIEnv *env, jobject self, jstring source, jstring polarity, jboolean level) {
	if (!ready()) return JNI_FALSE;
	b.blockArmLevel = level;
	keep(env, b.blockArmSource, source);
	return keep(env, b.blockArmPolarity, polarity);
}

SLR(jobject, getBlockArmC)(JNIEnv *env, jobject self) {
	return ready() ? newSet(env, DATA "BlockArmSet", "(" E("BlkArmSrc") E("Polarity") "Z)V",
			enumOf(env, "BlkArmSrc", b.blockArmSource), enumOf(env, "Polarity", b.blockArmPolarity),
			b.blockArmLevel) : NULL;
}

SLR(jboolean, setArmAuxOutC)(JNIEnv *env, jobject self, jstring armAuxOut) {
	return ready() ? keep(env, b.armAuxOut, armAuxOut) : JNI_FALSE;
}

SLR(jobject, getArmAuxOutC)(JNIEnv *env, jobject self) {
	return ready() ? enumOf(env, "ArmAuxOut", b.armAuxOut) : NULL;
}

SLR(jboolean, setBaseSecondsC)(JNIEnv *env, jobject self, jint seconds) {
	if (!ready()) return JNI_FALSE;
	b.baseSeconds = seconds;
	return JNI_TRUE;
}

SLR(jint, getBaseSecondsC)(JNIEnv *env, jobject self) {
	return ready() ? b.baseSeconds : 0;
}

/* Measurements */

SLR(jboolean, startMeasurementsC)(JNIEnv *env, jobject self) {
	if (!ready()) return JNI_FALSE;
	b.running = 1;
	b.ch[0].count = b.ch[1].count = 0;
	b.t0 = now();
	return JNI_TRUE;
}

SLR(jboolean, stopMeasurementsC)(JNIEnv *env, jobject self) {
	if (!ready()) return JNI_FALSE;
	b.running = 0;
	return JNI_TRUE;
}

SLR(jdouble, getT0C)(JNIEnv *env, jobject self) {
	return ready() ? b.t0 : 0;
}

SLR(jobject, getT0ExC)(JNIEnv *env, jobject self) {
	return ready() ? newSet(env, DATA "T0ExSet", "(ID)V", (jint) b.t0, b.t0 - (jint) b.t0) : NULL;
}

SLR(jdouble, readSysTimeC)(JNIEnv *env, jobject self) {
	return ready() ? now() : 0;
}

SLR(jboolean, tagArmCommandC)(JNIEnv *env, jobject self, jboolean triggerOnly, jboolean enableArm) {
	return ready();
}

SLR(jboolean, blockArmCommandC)(JNIEnv *env, jobject self, jboolean enableArm) {
	return ready();
}

SLR(jobject, readTimetagsC)(JNIEnv *env, jobject self, jint n0, jint n1) {
	double *t0, *t1;
	if (!running()) return NULL;
	int c0 = nextTags(0, n0, &t0), c1 = nextTags(1, n1, &t1);
	jobject set = newSet(env, DATA "TimetagsSet", "([DJ[DJ)V", doubles(env, t0, c0), (jlong) c0,
			doubles(env, t1, c1), (jlong) c1);
	free(t0);
	free(t1);
	return set;
}

/* Raw words are the tags in microseconds. */
SLR(jobject, readRawC)(JNIEnv *env, jobject self, jint c, jint size) {
	double *tags;
	int i;
	if (!channel(c) || !running()) return NULL;
	int n = nextTags(c, size, &tags);
	jintArray words = (*env)->NewIntArray(env, n);
	for (i = 0; i < n; i++) {
		jint word = (jint) (tags[i] * 1e6 + 0.5);
		(*env)->SetIntArrayRegion(env, words, i, 1, &word);
	}
	free(tags);
	return newSet(env, DATA "RawTimetagsSet", "([II)V", words, n);
}

/* Channel 0 gets baseSeconds + raw[i] x resolution picoseconds; channel 1 stays empty. */
SLR(jobject, convertRawToTimetagsC)(JNIEnv *env, jobject self, jintArray raw, jint size, jint baseSeconds,
		jint resolution) {
	int i, n;
	if (!ready()) return NULL;
	n = (*env)->GetArrayLength(env, raw);
	n = size < n ? size : n;
	jint *words = (*env)->GetIntArrayElements(env, raw, NULL);
	double *tags = malloc(sizeof(double) * (n + 1));
	for (i = 0; i < n; i++) {
		tags[i] = baseSeconds + words[i] * (double) resolution * 1e-12;
	}
	(*env)->ReleaseIntArrayElements(env, raw, words, JNI_ABORT);
	jobject set = newSet(env, DATA "ConvertedTimetagsSet", "(I[DJ[DJ)V", n, doubles(env, tags, n), (jlong) n,
			doubles(env, tags, 0), (jlong) 0);
	free(tags);
	return set;
}

/* Real time */

SLR(jboolean, setRealTimeC)(JNIEnv *env, jobject self, jint seconds, jboolean enable) {
	if (!ready()) return JNI_FALSE;
	b.realTimeSet = enable;
	if (enable) {
		b.realTime = seconds;
		b.realTimeSetAt = now();
	}
	return JNI_TRUE;
}

SLR(jboolean, isRealTimeSetC)(JNIEnv *env, jobject self) {
	return ready() && b.realTimeSet;
}

SLR(jint, getRealTimeC)(JNIEnv *env, jobject self) {
	return ready() && b.realTimeSet ? b.realTime + (jint) (now() - b.realTimeSetAt) : 0;
}

SLR(jboolean, setOutputC)(JNIEnv *env, jobject self, jint out, jstring source, jstring polarity, jdouble start,
		jdouble period) {
	if (!ready()) return JNI_FALSE;
	if (out != 0 && out != 1) return fail(ERR_ARGUMENT);
	b.out[out].start = start;
	b.out[out].period = period;
	keep(env, b.out[out].source, source);
	return keep(env, b.out[out].polarity, polarity);
}

SLR(jboolean, realTimeOutputC)(JNIEnv *env, jobject self, jint out, jint seconds, jdouble frac) {
	if (!ready()) return JNI_FALSE;
	return (out == 0 || out == 1) && b.realTimeSet ? JNI_TRUE : fail(ERR_ARGUMENT);
}

/* Whole seconds (the real time's when set, plus the tag's) and fractions of n tags. */
static void splitTags(JNIEnv *env, const double *tags, int n, jintArray *seconds, jdoubleArray *fractions) {
	int i;
	*seconds = (*env)->NewIntArray(env, n);
	*fractions = (*env)->NewDoubleArray(env, n);
	for (i = 0; i < n; i++) {
		jint whole = (jint) tags[i];
		jint s = (b.realTimeSet ? b.realTime : 0) + whole;
		jdouble f = tags[i] - whole;
		(*env)->SetIntArrayRegion(env, *seconds, i, 1, &s);
		(*env)->SetDoubleArrayRegion(env, *fractions, i, 1, &f);
	}
}

/* Fills the room left in the set through its own addTags. */
SLR(jboolean, readTimetagsEXC)(JNIEnv *env, jobject self, jobject set, jint aSize, jint bSize) {
	double *tagsA, *tagsB;
	jintArray secA, secB;
	jdoubleArray fracA, fracB;
	if (!running()) return JNI_FALSE;
	jclass k = (*env)->GetObjectClass(env, set);
	jint readA = (*env)->CallIntMethod(env, set, (*env)->GetMethodID(env, k, "tagsReadOnChannelA", "()I"));
	jint readB = (*env)->CallIntMethod(env, set, (*env)->GetMethodID(env, k, "tagsReadOnChannelB", "()I"));
	int nA = nextTags(0, aSize - readA, &tagsA), nB = nextTags(1, bSize - readB, &tagsB);
	splitTags(env, tagsA, nA, &secA, &fracA);
	splitTags(env, tagsB, nB, &secB, &fracB);
	free(tagsA);
	free(tagsB);
	(*env)->CallVoidMethod(env, set, (*env)->GetMethodID(env, k, "addTags", "([I[DI[I[DI)V"), secA, fracA, nA,
			secB, fracB, nB);
	return JNI_TRUE;
}
