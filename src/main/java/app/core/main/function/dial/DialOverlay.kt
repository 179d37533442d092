package app.core.main.function.dial

/** An edit placed over a designed dial; a new scale dial id clears them. */
class DialOverlay
