/*
 * Stand-in for the native POKER library (libImagingServices), which cannot be had here.
 *
 * It is no interpreter and no renderer. It keeps the state of one module a process, recognizes
 * a C4 raster file by its 128-byte header (bytes 0-3 are 80 00 00 00, byte 36 is 04 or 06) and
 * reads the page geometry from three big-endian words of that header: offset 4 the width in
 * pixels, offset 8 the height in lines, offset 12 the resolution in dots per inch. A C4 file
 * holds one page; any other file is UNKNOWN. A thumbnail is an all-white, 1 bit a pixel,
 * uncompressed baseline TIFF of the requested width and the page's proportions.
 */
#include <errno.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "com_syveno_generic_poker_jni_PokerModule.h"
#include "com_syveno_generic_poker_jni_PageInformation.h"

#define PKG "com/syveno/generic/poker/jni/"
#define C4_HEADER_SIZE 128

/* Classes, IDs and enum ordinals cached by the two initIDs */
static jclass illegalArgumentClass;
static jclass internalPokerClass;
static jclass pageInformationClass;
static jmethodID pageInformationInit;
static jmethodID setColorModeMethod;
static jfieldID nbOfCopiesField, xResolutionField, yResolutionField;
static jfieldID widthField, heightField, page3DModelField;
static jint formatC4, formatUnknown, colorModeMono;
static jint gammaCount, qualityCount;

/* The parameters that the callers set, each with its one value type */
enum { INT_PARAM, LONG_PARAM, BOOLEAN_PARAM, STRING_PARAM };
static struct parameter
{
	const char *name;
	int type;
	jlong number;
	char *string;
} parameters[] = {
	{ "HpglInterpretationDefaultFrameLimitsX", INT_PARAM, 0, NULL },
	{ "InputSize", LONG_PARAM, 0, NULL },
	{ "MaximumPlotLength", LONG_PARAM, 0, NULL },
	{ "HpglInterpretationUseRemotePens", BOOLEAN_PARAM, 0, NULL },
	{ "InterpretationPrinterName", STRING_PARAM, 0, NULL },
};
#define PARAMETER_COUNT (sizeof parameters / sizeof parameters[0])

/* The module: initialized or not, its settings and at most one open session */
static struct
{
	int initialized;
	jlong memSize, workDirSize;
	jint interpNb;
	char *workDir, *appliName, *ps3Dir;
	int analyzerInitialized;
	jlong analyzerMemSize;
	char *penPatternFile;
	int abortFlag;

	FILE *file;
	int inputComplete;
	int recognized;
	jint format;
	jlong pageWidth, pageHeight;
	jint resolution;
	int pageCount;
	int analyzeSession;
	int pagesAnalyzed;
	int pagesInterpreted;
	int progress;
} module;

static void throwFormatted(JNIEnv *env, jclass cls, const char *format, ...)
{
	char message[1024];
	va_list args;
	va_start(args, format);
	vsnprintf(message, sizeof message, format, args);
	va_end(args);
	(*env)->ThrowNew(env, cls, message);
}

#define THROW_IAE(...) throwFormatted(env, illegalArgumentClass, __VA_ARGS__)
#define THROW_IPE(...) throwFormatted(env, internalPokerClass, __VA_ARGS__)

static char *copyString(JNIEnv *env, jstring value)
{
	const char *chars;
	char *copy;
	if (value == NULL)
	{
		return NULL;
	}
	chars = (*env)->GetStringUTFChars(env, value, NULL);
	copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return copy;
}

static jclass globalClass(JNIEnv *env, const char *name)
{
	jclass cls = (*env)->FindClass(env, name);
	return cls == NULL ? NULL : (*env)->NewGlobalRef(env, cls);
}

static jint enumOrdinal(JNIEnv *env, const char *className, const char *constant)
{
	char signature[128];
	jclass cls = (*env)->FindClass(env, className);
	jobject value;
	snprintf(signature, sizeof signature, "L%s;", className);
	value = (*env)->GetStaticObjectField(env, cls,
			(*env)->GetStaticFieldID(env, cls, constant, signature));
	return (*env)->CallIntMethod(env, value,
			(*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Enum"), "ordinal", "()I"));
}

static jint enumCount(JNIEnv *env, const char *className)
{
	char signature[128];
	jclass cls = (*env)->FindClass(env, className);
	snprintf(signature, sizeof signature, "()[L%s;", className);
	return (*env)->GetArrayLength(env, (*env)->CallStaticObjectMethod(env, cls,
			(*env)->GetStaticMethodID(env, cls, "values", signature)));
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_initIDs(JNIEnv *env, jclass cls)
{
	illegalArgumentClass = globalClass(env, "java/lang/IllegalArgumentException");
	internalPokerClass = globalClass(env, PKG "InternalPokerException");
	formatC4 = enumOrdinal(env, PKG "PokerDocumentFormat", "C4");
	formatUnknown = enumOrdinal(env, PKG "PokerDocumentFormat", "UNKNOWN");
	gammaCount = enumCount(env, PKG "PokerGammaCorrection");
	qualityCount = enumCount(env, PKG "PokerThumbnailQuality");
	/* GetMethodID initializes PageInformation, whose static block runs its own initIDs */
	(*env)->GetMethodID(env, (*env)->FindClass(env, PKG "PageInformation"), "<init>", "()V");
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PageInformation_initIDs(JNIEnv *env, jclass cls)
{
	pageInformationClass = (*env)->NewGlobalRef(env, cls);
	pageInformationInit = (*env)->GetMethodID(env, cls, "<init>", "()V");
	setColorModeMethod = (*env)->GetMethodID(env, cls, "setColorMode", "(I)V");
	nbOfCopiesField = (*env)->GetFieldID(env, cls, "nbOfCopies", "I");
	xResolutionField = (*env)->GetFieldID(env, cls, "xResolution", "I");
	yResolutionField = (*env)->GetFieldID(env, cls, "yResolution", "I");
	widthField = (*env)->GetFieldID(env, cls, "width", "J");
	heightField = (*env)->GetFieldID(env, cls, "height", "J");
	page3DModelField = (*env)->GetFieldID(env, cls, "page3DModel", "Z");
	colorModeMono = enumOrdinal(env, PKG "PokerColorMode", "PKI_MONO");
}

JNIEXPORT jobject JNICALL Java_com_syveno_generic_poker_jni_PageInformation_createPageInformation(JNIEnv *env, jclass cls)
{
	return (*env)->NewObject(env, pageInformationClass, pageInformationInit);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_init(JNIEnv *env, jobject self,
		jlong memSize, jstring workDir, jlong workDirSize, jint interpNb, jstring appliName, jstring ps3Dir)
{
	if (memSize <= 0 || workDirSize <= 0)
	{
		THROW_IAE("memory size %lld and work directory size %lld must be positive",
				(long long) memSize, (long long) workDirSize);
		return;
	}
	if (interpNb < 1)
	{
		THROW_IAE("interpreter number %d must be at least 1", (int) interpNb);
		return;
	}
	if (workDir == NULL || ps3Dir == NULL)
	{
		THROW_IAE("the work directory and the PS3 directory are required");
		return;
	}
	if (module.initialized)
	{
		THROW_IPE("the POKER module is already initialized");
		return;
	}
	module.initialized = 1;
	module.memSize = memSize;
	module.workDirSize = workDirSize;
	module.interpNb = interpNb;
	module.workDir = copyString(env, workDir);
	module.appliName = copyString(env, appliName);
	module.ps3Dir = copyString(env, ps3Dir);
}

static void closeSession(void)
{
	if (module.file != NULL)
	{
		fclose(module.file);
	}
	module.file = NULL;
	module.inputComplete = module.recognized = module.analyzeSession = 0;
	module.format = 0;
	module.pageWidth = module.pageHeight = 0;
	module.resolution = 0;
	module.pageCount = module.pagesAnalyzed = module.pagesInterpreted = module.progress = 0;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_destroy(JNIEnv *env, jobject self)
{
	size_t i;
	closeSession();
	free(module.workDir);
	free(module.appliName);
	free(module.ps3Dir);
	free(module.penPatternFile);
	for (i = 0; i < PARAMETER_COUNT; ++i)
	{
		free(parameters[i].string);
		parameters[i].string = NULL;
		parameters[i].number = 0;
	}
	memset(&module, 0, sizeof module);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_initAnalyzer(JNIEnv *env, jobject self, jlong size)
{
	if (size <= 0)
	{
		THROW_IAE("analyzer memory size %lld must be positive", (long long) size);
		return;
	}
	if (!module.initialized)
	{
		THROW_IPE("the POKER module is not initialized");
		return;
	}
	module.analyzerInitialized = 1;
	module.analyzerMemSize = size;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_openSession(JNIEnv *env, jobject self, jstring fileName)
{
	char *name;
	if (fileName == NULL)
	{
		THROW_IAE("the file name is null");
		return;
	}
	if (!module.initialized)
	{
		THROW_IPE("the POKER module is not initialized");
		return;
	}
	if (module.file != NULL)
	{
		THROW_IPE("a session is already open");
		return;
	}
	name = copyString(env, fileName);
	module.file = fopen(name, "rb");
	if (module.file == NULL)
	{
		THROW_IPE("cannot open %s: %s", name, strerror(errno));
	}
	free(name);
}

JNIEXPORT jboolean JNICALL Java_com_syveno_generic_poker_jni_PokerModule_isSessionOpened(JNIEnv *env, jobject self)
{
	return module.file != NULL;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_closeSession(JNIEnv *env, jobject self)
{
	closeSession();
}

static int requireSession(JNIEnv *env)
{
	if (module.file == NULL)
	{
		THROW_IPE("no session is open");
		return 0;
	}
	return 1;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_notifyInputFileComplete(JNIEnv *env, jobject self)
{
	if (requireSession(env))
	{
		module.inputComplete = 1;
	}
}

static jlong bigEndian32(const unsigned char *bytes)
{
	return ((jlong) bytes[0] << 24) | (bytes[1] << 16) | (bytes[2] << 8) | bytes[3];
}

JNIEXPORT jint JNICALL Java_com_syveno_generic_poker_jni_PokerModule_recognizeFormat(JNIEnv *env, jobject self)
{
	unsigned char header[C4_HEADER_SIZE];
	size_t length;
	if (!requireSession(env))
	{
		return 0;
	}
	if (!module.inputComplete)
	{
		THROW_IPE("the input file is not complete yet");
		return 0;
	}
	rewind(module.file);
	length = fread(header, 1, sizeof header, module.file);
	module.recognized = 1;
	if (length == sizeof header && memcmp(header, "\x80\0\0\0", 4) == 0
			&& (header[36] == 4 || header[36] == 6))
	{
		module.format = formatC4;
		module.pageWidth = bigEndian32(header + 4);
		module.pageHeight = bigEndian32(header + 8);
		module.resolution = (jint) bigEndian32(header + 12);
		module.pageCount = 1;
	}
	else
	{
		module.format = formatUnknown;
	}
	return module.format;
}

/* A document that can be analyzed or interpreted: recognized, a known format, a whole geometry */
static int requireDocument(JNIEnv *env)
{
	if (!requireSession(env))
	{
		return 0;
	}
	if (!module.recognized)
	{
		THROW_IPE("the format is not recognized yet");
		return 0;
	}
	if (module.format == formatUnknown)
	{
		THROW_IPE("the document format is unknown");
		return 0;
	}
	if (module.pageWidth == 0 || module.pageHeight == 0 || module.resolution == 0)
	{
		THROW_IPE("the C4 header has a zero width, height or resolution");
		return 0;
	}
	return 1;
}

static int checkAbort(JNIEnv *env)
{
	if (module.abortFlag)
	{
		module.abortFlag = 0;
		THROW_IPE("aborted");
		return 0;
	}
	return 1;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_openAnalyzeSession(JNIEnv *env, jobject self,
		jint xResol, jint yResol, jlong xSize, jlong ySize)
{
	if (xResol <= 0 || yResol <= 0 || xSize <= 0 || ySize <= 0)
	{
		THROW_IAE("resolutions %d x %d and sizes %lld x %lld must be positive",
				(int) xResol, (int) yResol, (long long) xSize, (long long) ySize);
		return;
	}
	if (!requireSession(env))
	{
		return;
	}
	if (!module.analyzerInitialized)
	{
		THROW_IPE("the analyzer is not initialized");
		return;
	}
	if (!requireDocument(env))
	{
		return;
	}
	if (module.analyzeSession)
	{
		THROW_IPE("an analyze session is already open");
		return;
	}
	module.analyzeSession = 1;
	module.pagesAnalyzed = 0;
}

static int requireAnalyzeSession(JNIEnv *env)
{
	if (!module.analyzeSession)
	{
		THROW_IPE("no analyze session is open");
		return 0;
	}
	return 1;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_closeAnalyzeSession(JNIEnv *env, jobject self)
{
	if (requireAnalyzeSession(env))
	{
		module.analyzeSession = 0;
	}
}

JNIEXPORT jboolean JNICALL Java_com_syveno_generic_poker_jni_PokerModule_isCompletelyAnalyzed(JNIEnv *env, jobject self)
{
	return requireAnalyzeSession(env) && module.pagesAnalyzed == module.pageCount;
}

JNIEXPORT jint JNICALL Java_com_syveno_generic_poker_jni_PokerModule_analyzeUntilPage(JNIEnv *env, jobject self, jint nbPage)
{
	if (nbPage < 0)
	{
		THROW_IAE("page number %d is negative", (int) nbPage);
		return 0;
	}
	if (!requireAnalyzeSession(env) || !checkAbort(env))
	{
		return 0;
	}
	if (nbPage == 0 || nbPage > module.pageCount)
	{
		nbPage = module.pageCount;
	}
	if (nbPage > module.pagesAnalyzed)
	{
		module.pagesAnalyzed = nbPage;
	}
	module.progress = module.pagesAnalyzed * 100 / module.pageCount;
	return module.pagesAnalyzed;
}

JNIEXPORT jobject JNICALL Java_com_syveno_generic_poker_jni_PokerModule_getPageInformation(JNIEnv *env, jobject self, jint pageIndex)
{
	jobject page;
	if (pageIndex < 0)
	{
		THROW_IAE("page index %d is negative", (int) pageIndex);
		return NULL;
	}
	if (!requireSession(env))
	{
		return NULL;
	}
	if (pageIndex >= module.pagesAnalyzed)
	{
		THROW_IAE("page %d is not analyzed", (int) pageIndex);
		return NULL;
	}
	page = (*env)->NewObject(env, pageInformationClass, pageInformationInit);
	if (page == NULL)
	{
		return NULL;
	}
	/* C4 is bi-level, so its pages are monochrome */
	(*env)->CallVoidMethod(env, page, setColorModeMethod, colorModeMono);
	(*env)->SetIntField(env, page, nbOfCopiesField, 1);
	(*env)->SetIntField(env, page, xResolutionField, module.resolution);
	(*env)->SetIntField(env, page, yResolutionField, module.resolution);
	(*env)->SetLongField(env, page, widthField, module.pageWidth);
	(*env)->SetLongField(env, page, heightField, module.pageHeight);
	(*env)->SetBooleanField(env, page, page3DModelField, JNI_FALSE);
	return page;
}

JNIEXPORT jint JNICALL Java_com_syveno_generic_poker_jni_PokerModule_interpretForThumbnail(JNIEnv *env, jobject self,
		jboolean fullInterp, jint gammaId)
{
	if (gammaId < 0 || gammaId >= gammaCount)
	{
		THROW_IAE("gamma correction %d is not a PokerGammaCorrection ordinal", (int) gammaId);
		return 0;
	}
	if (!requireDocument(env) || !checkAbort(env))
	{
		return 0;
	}
	module.pagesInterpreted = fullInterp ? module.pageCount : 1;
	module.progress = 100;
	return module.pagesInterpreted;
}

static void put16(unsigned char *out, unsigned value)
{
	out[0] = value & 0xff;
	out[1] = (value >> 8) & 0xff;
}

static void put32(unsigned char *out, unsigned long value)
{
	put16(out, value & 0xffff);
	put16(out + 2, (value >> 16) & 0xffff);
}

/* One directory entry of a little-endian TIFF: tag, type, count 1, value */
static unsigned char *putEntry(unsigned char *out, unsigned tag, unsigned type, unsigned long value)
{
	put16(out, tag);
	put16(out + 2, type);
	put32(out + 4, 1);
	if (type == 3)
	{
		put16(out + 8, (unsigned) value);
	}
	else
	{
		put32(out + 8, value);
	}
	return out + 12;
}

#define TIFF_ENTRIES 11
#define TIFF_RATIONALS (10 + TIFF_ENTRIES * 12 + 4)
#define TIFF_DATA (TIFF_RATIONALS + 16)

/*
 * Writes a baseline bi-level TIFF of width x height pixels, uncompressed, WhiteIsZero, one strip,
 * all white. Returns 0 on success, else errno.
 */
static int writeWhiteTiff(const char *fileName, unsigned long width, unsigned long height, double dpi)
{
	unsigned char header[TIFF_DATA];
	unsigned char *entry = header + 10;
	unsigned long rowBytes = (width + 7) / 8;
	unsigned long dpiHundredths = (unsigned long) (dpi * 100 + 0.5);
	unsigned char *row;
	unsigned long line;
	int error = 0;
	FILE *out;

	memset(header, 0, sizeof header);
	memcpy(header, "II*\0", 4);
	put32(header + 4, 8);
	put16(header + 8, TIFF_ENTRIES);
	entry = putEntry(entry, 256, 4, width);           /* ImageWidth */
	entry = putEntry(entry, 257, 4, height);          /* ImageLength */
	entry = putEntry(entry, 258, 3, 1);               /* BitsPerSample */
	entry = putEntry(entry, 259, 3, 1);               /* Compression: none */
	entry = putEntry(entry, 262, 3, 0);               /* PhotometricInterpretation: WhiteIsZero */
	entry = putEntry(entry, 273, 4, TIFF_DATA);       /* StripOffsets */
	entry = putEntry(entry, 278, 4, height);          /* RowsPerStrip */
	entry = putEntry(entry, 279, 4, rowBytes * height); /* StripByteCounts */
	entry = putEntry(entry, 282, 5, TIFF_RATIONALS);  /* XResolution */
	entry = putEntry(entry, 283, 5, TIFF_RATIONALS + 8); /* YResolution */
	putEntry(entry, 296, 3, 2);                       /* ResolutionUnit: inch */
	put32(header + TIFF_RATIONALS, dpiHundredths);
	put32(header + TIFF_RATIONALS + 4, 100);
	put32(header + TIFF_RATIONALS + 8, dpiHundredths);
	put32(header + TIFF_RATIONALS + 12, 100);

	out = fopen(fileName, "wb");
	if (out == NULL)
	{
		return errno;
	}
	row = calloc(rowBytes, 1);
	if (row == NULL || fwrite(header, sizeof header, 1, out) != 1)
	{
		error = row == NULL ? ENOMEM : errno;
	}
	for (line = 0; error == 0 && line < height; ++line)
	{
		if (fwrite(row, rowBytes, 1, out) != 1)
		{
			error = errno;
		}
	}
	free(row);
	if (fclose(out) != 0 && error == 0)
	{
		error = errno;
	}
	return error;
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_rasterizeForThumbnail(JNIEnv *env, jobject self,
		jint pageIndex, jstring fileName, jint quality, jint width)
{
	char *name;
	jlong height;
	int error;
	if (pageIndex < 0)
	{
		THROW_IAE("page index %d is negative", (int) pageIndex);
		return;
	}
	if (fileName == NULL)
	{
		THROW_IAE("the file name is null");
		return;
	}
	if (quality < 0 || quality >= qualityCount)
	{
		THROW_IAE("quality %d is not a PokerThumbnailQuality ordinal", (int) quality);
		return;
	}
	if (width <= 0)
	{
		THROW_IAE("width %d must be positive", (int) width);
		return;
	}
	if (module.file == NULL || module.pagesInterpreted == 0)
	{
		THROW_IPE("nothing is interpreted");
		return;
	}
	if (pageIndex >= module.pagesInterpreted)
	{
		THROW_IAE("page %d is not interpreted", (int) pageIndex);
		return;
	}
	if (!checkAbort(env))
	{
		return;
	}
	height = (jlong) ((double) width * module.pageHeight / module.pageWidth + 0.5);
	if (height < 1)
	{
		height = 1;
	}
	name = copyString(env, fileName);
	error = writeWhiteTiff(name, (unsigned long) width, (unsigned long) height,
			(double) module.resolution * width / module.pageWidth);
	if (error != 0)
	{
		THROW_IPE("cannot write %s: %s", name, strerror(error));
	}
	free(name);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_loadPenPatternFilename(JNIEnv *env, jobject self, jstring path)
{
	char buffer[4096];
	char *name;
	FILE *in;
	int error = 0;
	if (path == NULL)
	{
		THROW_IAE("the pen pattern file name is null");
		return;
	}
	name = copyString(env, path);
	in = fopen(name, "rb");
	if (in == NULL)
	{
		error = errno;
	}
	else
	{
		while (fread(buffer, 1, sizeof buffer, in) > 0)
		{
		}
		error = ferror(in) ? errno : 0;
		fclose(in);
	}
	if (error != 0)
	{
		THROW_IPE("cannot read %s: %s", name, strerror(error));
		free(name);
		return;
	}
	free(module.penPatternFile);
	module.penPatternFile = name;
}

/* The known parameter of that name and type, or NULL with the exception thrown */
static struct parameter *findParameter(JNIEnv *env, jstring pokerParam, int type)
{
	struct parameter *found = NULL;
	const char *name;
	size_t i;
	if (pokerParam == NULL)
	{
		THROW_IAE("the parameter name is null");
		return NULL;
	}
	name = (*env)->GetStringUTFChars(env, pokerParam, NULL);
	for (i = 0; i < PARAMETER_COUNT; ++i)
	{
		if (strcmp(parameters[i].name, name) == 0)
		{
			found = &parameters[i];
		}
	}
	if (found == NULL)
	{
		THROW_IPE("unknown parameter %s", name);
	}
	else if (found->type != type)
	{
		THROW_IPE("parameter %s takes another value type", name);
		found = NULL;
	}
	(*env)->ReleaseStringUTFChars(env, pokerParam, name);
	return found;
}

static void setNumber(JNIEnv *env, jstring pokerParam, int type, jlong value)
{
	struct parameter *parameter = findParameter(env, pokerParam, type);
	if (parameter != NULL)
	{
		parameter->number = value;
	}
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_setParameter__Ljava_lang_String_2I(JNIEnv *env, jobject self,
		jstring pokerParam, jint value)
{
	setNumber(env, pokerParam, INT_PARAM, value);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_setParameter__Ljava_lang_String_2J(JNIEnv *env, jobject self,
		jstring pokerParam, jlong value)
{
	setNumber(env, pokerParam, LONG_PARAM, value);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_setParameter__Ljava_lang_String_2Z(JNIEnv *env, jobject self,
		jstring pokerParam, jboolean value)
{
	setNumber(env, pokerParam, BOOLEAN_PARAM, value);
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_setParameter__Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jobject self,
		jstring pokerParam, jstring value)
{
	struct parameter *parameter;
	if (pokerParam == NULL || value == NULL)
	{
		THROW_IAE("the parameter name or its value is null");
		return;
	}
	parameter = findParameter(env, pokerParam, STRING_PARAM);
	if (parameter != NULL)
	{
		free(parameter->string);
		parameter->string = copyString(env, value);
	}
}

JNIEXPORT void JNICALL Java_com_syveno_generic_poker_jni_PokerModule_setAbortFlag(JNIEnv *env, jobject self)
{
	if (requireSession(env))
	{
		module.abortFlag = 1;
	}
}

JNIEXPORT jint JNICALL Java_com_syveno_generic_poker_jni_PokerModule_getProgressStatus(JNIEnv *env, jobject self)
{
	return module.file != NULL ? module.progress : 0;
}
