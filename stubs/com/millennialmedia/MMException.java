/* Stand-in for Millennial Media's checked SDK exception (never thrown here). */
package com.millennialmedia;

public class MMException extends Exception {}
