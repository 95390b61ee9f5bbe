// Stand-in for Facebook's SDK: the Graph API's answer, handed to request callbacks beside their data.
package com.facebook;

/**
 * Holds nothing, unlike the SDK's, which carries the answer and any error.
 */
public class Response {
}
