package jc.pictser.v4.enums;

/** Used for each PicFile.<br>
 * - Defaults to {@link ELoadStatus#LOADING_DATA} on init.<br>
 * - Gets {@link ELoadStatus#LOADING_IMAGE} once data was loaded.<br>
 * - Gets {@link ELoadStatus#LOADED} once image was loaded.<br> */
public enum ELoadStatus{ LOADING_DATA, LOADING_IMAGE, LOADED }
