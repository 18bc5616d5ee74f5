# Stand-in for the install media's instrumentation check: each program or file listed in requires.txt
# beside this script must be on this machine. A missing required one is a dependency error (status 2),
# a missing optional one a warning (status 1). The result is appended to the check file $1.
PATH=/usr/sbin:/usr/bin:/sbin:/bin
dir=$(dirname "$0")
status=0
n=0
msgs=
while read kind item; do
	case "$item" in /*) test -e "$item" ;; *) command -v "$item" >/dev/null ;; esac && continue
	if [ "$kind" = required ]; then status=2; id=1; else [ $status = 2 ] || status=1; id=2; fi
	msgs="${msgs}Instrumentation.msgid.$n=$id;$item
"
	n=$((n + 1))
done < "$dir/requires.txt"
printf '%sInstrumentation.numofmsgs=%s\nInstrumentation.status=%s\n' "$msgs" $n $status >> "$1"
