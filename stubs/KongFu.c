/*
 * Stand-in for libKongFu, the game's native library (engine and game), which is not rebuilt here:
 * see README. It implements the results the SDK layer tells the game by writing them to the log
 * (android.util.Log, tag "KongFu").
 */
#include <jni.h>
#include <stdio.h>

static void logInfo(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "KongFu"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_beldaza_SdkCommonObject_nativeOnLogined(JNIEnv *env, jobject self, jstring data, jint code) {
    const char *chars = (*env)->GetStringUTFChars(env, data, NULL);
    char text[512];
    snprintf(text, sizeof text, "logined code=%d data=%s", (int) code, chars);
    (*env)->ReleaseStringUTFChars(env, data, chars);
    logInfo(env, text);
}

JNIEXPORT void JNICALL Java_com_beldaza_SdkCommonObject_nativeOnLogout(JNIEnv *env, jobject self, jint code) {
    char text[64];
    snprintf(text, sizeof text, "logout code=%d", (int) code);
    logInfo(env, text);
}
