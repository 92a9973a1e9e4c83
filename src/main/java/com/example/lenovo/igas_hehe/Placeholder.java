/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.example.lenovo.igas_hehe;

class Placeholder {}
